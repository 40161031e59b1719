//stand-in for the Minecraft server's API
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {

	private String displayName;
	private List<String> lore;

	public boolean hasDisplayName(){
		return displayName != null;
	}

	public String getDisplayName(){
		return displayName;
	}

	public void setDisplayName(String name){
		displayName = name;
	}

	public List<String> getLore(){
		// Returns the stored list itself, while Bukkit hands back a copy.
		return lore;
	}

	public void setLore(List<String> lore){
		this.lore = lore;
	}

	@Override public ItemMeta clone(){
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.lore = lore == null ? null : new ArrayList<String>(lore);
		return copy;
	}

	@Override public String toString(){
		return "name=" + displayName + " lore=" + lore;
	}
}
