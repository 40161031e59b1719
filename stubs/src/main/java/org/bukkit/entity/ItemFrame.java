//stand-in for the Minecraft server's API
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ItemFrame {

	private ItemStack item;

	public ItemStack getItem(){
		// Null when the frame is empty, where Bukkit gives air.
		return item;
	}

	public void setItem(ItemStack item){
		this.item = item;
	}
}
