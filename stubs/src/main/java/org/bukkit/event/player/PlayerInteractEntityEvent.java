//stand-in for the Minecraft server's API
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent {

	private final Player player;
	private final Object clicked;

	public PlayerInteractEntityEvent(Player player, Object clicked){
		this.player = player;
		this.clicked = clicked;
	}

	public Player getPlayer(){
		return player;
	}

	/**
	 * Returns Object, not Entity as in Bukkit.
	 */
	public Object getRightClicked(){
		return clicked;
	}
}
