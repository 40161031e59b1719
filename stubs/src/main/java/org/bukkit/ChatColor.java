//stand-in for the Minecraft server's API
package org.bukkit;

public class ChatColor {

	public static String translateAlternateColorCodes(char altChar, String text){
		// Keeps the code letter's case, whereas Bukkit also lowercases it.
		return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
	}
}
