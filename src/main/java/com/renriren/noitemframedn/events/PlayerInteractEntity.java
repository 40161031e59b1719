package com.renriren.noitemframedn.events;

import com.renriren.noitemframedn.Utils;

import org.bukkit.entity.ItemFrame;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerInteractEntity implements Listener {
	
	/**
	 * The event and the frame are final because the delayed task reads them.
	 */
	@EventHandler public void onPlayerInteractEntity(final PlayerInteractEntityEvent e){
		
		//ignore any clicks on anything but an item frame
		if(!(e.getRightClicked() instanceof ItemFrame)) return;
		
		if(!Utils.isEnabled(e.getPlayer())) return;

		final ItemFrame frame = (ItemFrame)e.getRightClicked();
		
		//check the frame one tick later, once the item has been placed in it
		new BukkitRunnable(){
			@Override public void run() {
				
				ItemStack stck = frame.getItem();
				// Items without meta or without a display name are left unchanged.
				if(!stck.hasItemMeta()) return; //nothing to process
				
				if(!stck.getItemMeta().hasDisplayName()) return; //nothing to process
				
				//wipe the display name from the framed item
				ItemStack wipedItem = Utils.wipeDisplayName(frame.getItem());
				if(wipedItem == null){ cancel(); return; }
				
				frame.setItem(wipedItem);
				
				
			}}.runTaskLater(Utils.plugin, 1);

	}
}
