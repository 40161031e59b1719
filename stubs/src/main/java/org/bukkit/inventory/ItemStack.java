//stand-in for the Minecraft server's API
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final String material;
	private ItemMeta meta;

	public ItemStack(String material){
		this.material = material;
	}

	public boolean hasItemMeta(){
		return meta != null;
	}

	public ItemMeta getItemMeta(){
		// Never null here, while Bukkit gives null for air.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}

	@Override public String toString(){
		return material + (meta == null ? "" : " " + meta);
	}
}
