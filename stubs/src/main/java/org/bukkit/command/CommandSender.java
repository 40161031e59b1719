//stand-in for the Minecraft server's API
package org.bukkit.command;

import java.util.Set;

public class CommandSender {

	private final String name;
	//null holds every permission
	private final Set<String> permissions;

	public CommandSender(String name, Set<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String msg){
		// Prints to stdout, prefixed by the sender's name.
		System.out.println("[" + name + "] " + msg);
	}

	public boolean hasPermission(String node){
		return permissions == null || permissions.contains(node);
	}
}
