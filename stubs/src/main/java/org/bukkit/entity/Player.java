//stand-in for the Minecraft server's API
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	/**
	 * Random for each Player object, not tied to an account.
	 */
	private final UUID id = UUID.randomUUID();

	public Player(String name, Set<String> permissions){
		super(name, permissions);
	}

	public UUID getUniqueId(){
		return id;
	}
}
