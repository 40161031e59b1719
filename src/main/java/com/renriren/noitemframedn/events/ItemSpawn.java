package com.renriren.noitemframedn.events;

import com.renriren.noitemframedn.Utils;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class ItemSpawn implements Listener {
	
	@EventHandler
	public void onItemSpawn(ItemSpawnEvent e){
		
		// Only dropped-item entities are handled.
		if(e.getEntity().getType() != EntityType.DROPPED_ITEM) return;
		
		//set the display name on the dropped item stack
		ItemStack i = Utils.setDisplayName(e.getEntity().getItemStack() );
		
		// A null result means the stack is left as it was.
		if(i == null) return; //nothing to set to this item
		
		e.getEntity().setItemStack(i);	
		
	}
}
