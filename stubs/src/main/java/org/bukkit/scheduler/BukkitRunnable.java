//stand-in for the Minecraft server's API
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private boolean cancelled;

	public void runTaskLater(JavaPlugin plugin, long ticks){
		// Returns nothing and allows rescheduling, unlike Bukkit.
		plugin.getServer().schedule(this, ticks);
	}

	public void cancel(){
		cancelled = true;
	}

	public boolean isCancelled(){
		return cancelled;
	}
}
