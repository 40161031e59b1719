//stand-in for the Minecraft server's API
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public class ItemSpawnEvent {

	private final Item entity;

	public ItemSpawnEvent(Item entity){
		this.entity = entity;
	}

	public Item getEntity(){
		return entity;
	}
}
