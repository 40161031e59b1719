/*
 * Runs the nodn command: with no arguments a player holding noitemframedn.use toggles their own
 * setting, "reload" (gated by noitemframedn.reload) reloads the config, and anything else shows
 * help; every path returns true.
 */
package com.renriren.noitemframedn.commands;

import com.renriren.noitemframedn.Messaging;
import com.renriren.noitemframedn.Utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd_nodn implements CommandExecutor {

	@Override public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Map<String, String> data = new HashMap<String, String>();
		
		if(args.length == 0){

			// The toggle works on a Player, so the console gets the no-console message instead.
			if(!(sender instanceof Player)) {
				Messaging.send("no-console", sender);
				return true;
			}
			
			if(!sender.hasPermission("noitemframedn.use")){
				Messaging.send("access-denied", sender);
				return true;
			}
			
			//toggle the enabled/disabled status
			Player p = (Player)sender;
			// The boolean from toggleEnabled picks the enabled or disabled localization, which
			// send puts in place of %status%.
			data.put("%status%", Utils.getLocalization(Utils.toggleEnabled(p) ? "enabled" : "disabled") );
			
			Messaging.send("toggle", sender, data);
			return true;
		}
		
		//process subcommands
		switch(args[0].toLowerCase()){
			case "reload":
				if(!sender.hasPermission("noitemframedn.reload")){
					Messaging.send("access-denied", sender);
					return true;
				}
				Utils.reloadConfig();
				Messaging.send("reloaded", sender);
				return true;
			default:
				// showHelp sends access-denied itself when the sender may see no help topic.
				Messaging.showHelp(sender);
				return true;
		}
	}
}
