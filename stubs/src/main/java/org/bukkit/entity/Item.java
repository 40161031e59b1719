//stand-in for the Minecraft server's API
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Holds one item stack in a field, unlike Bukkit, where Item is an interface with no constructor.
 */
public class Item {

	private ItemStack stack;

	public Item(ItemStack stack){
		this.stack = stack;
	}

	public EntityType getType(){
		return EntityType.DROPPED_ITEM;
	}

	public ItemStack getItemStack(){
		return stack;
	}

	public void setItemStack(ItemStack stack){
		this.stack = stack;
	}
}
