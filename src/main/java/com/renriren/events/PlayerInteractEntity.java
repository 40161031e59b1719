/*
 * Strips custom display names from items that players put into item frames: the click handler
 * schedules a one-tick task that swaps in the result of Utils.wipeDisplayName.
 */
package com.renriren.events;

import com.renriren.noitemframedn.NoItemFrameDN;
import com.renriren.noitemframedn.Utils;

import org.bukkit.entity.ItemFrame;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerInteractEntity implements Listener {

	/**
	 * Owning plugin, needed as the scheduler owner for the delayed task.
	 */
	NoItemFrameDN plugin;

	public PlayerInteractEntity(NoItemFrameDN instance){
		this.plugin = instance;
	}

	@EventHandler
	public void onPlayerInteractEntity(final PlayerInteractEntityEvent e){

		if (!(e.getRightClicked() instanceof ItemFrame)) return;
		if (!Utils.isEnabled(e.getPlayer())) return;

		final ItemFrame frame = (ItemFrame) e.getRightClicked();

			// Wait one tick so the item placed by this interaction is already in the frame
			new BukkitRunnable() {
				public void run() {
				
				ItemStack stck = frame.getItem();
				// Items without meta or a display name are left untouched.
				if (!stck.hasItemMeta()) return;
				if (!stck.getItemMeta().hasDisplayName()) return;
				ItemStack wipedItem = Utils.wipeDisplayName(frame.getItem());
				// A null result leaves the frame's item as it was.
				if (wipedItem == null) {
					cancel();
					return;
				}
				frame.setItem(wipedItem);
			}
		}.runTaskLater(plugin, 1L);


	}

}
