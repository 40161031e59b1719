//stand-in for the Minecraft server's API
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM
}
