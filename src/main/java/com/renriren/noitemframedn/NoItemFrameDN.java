/*
 * Plugin entry point: enabling it initialises Utils with this plugin, registers the item-spawn and
 * item-frame click listeners, and binds the nodn command to Cmd_nodn; disabling it switches
 * management off through Utils.
 */
package com.renriren.noitemframedn;

import com.renriren.noitemframedn.commands.Cmd_nodn;
import com.renriren.noitemframedn.events.ItemSpawn;
import com.renriren.noitemframedn.events.PlayerInteractEntity;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NoItemFrameDN extends JavaPlugin {
	
	@Override
	public void onEnable(){
		Utils.init(this);

		PluginManager pm = this.getServer().getPluginManager();

		//register all the events
		pm.registerEvents(new ItemSpawn(), this);
		pm.registerEvents(new PlayerInteractEntity(), this);
		
		this.getCommand("nodn").setExecutor(new Cmd_nodn());
	}
	
	
	@Override public void onDisable() {
		Utils.setManagement(false);		
	}
}
