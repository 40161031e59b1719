/*
 * Holds the plug-in's shared static state and helpers: a per-player switch for name wiping behind
 * a global flag, config text lookups, moving an item's display name into a marked lore line and
 * back, and small text and file tools. init must run first, since the config and file helpers
 * reach the plug-in through the field it sets.
 */
package com.renriren.noitemframedn;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
	
	public static NoItemFrameDN plugin;
	
	//the lore line that keeps a wiped display name starts with this
	private static final String NAME_MARKER = "NoItemFrameDN name: ";
	
	/**
	 * Global switch ANDed into isEnabled; init turns it on, and while it is off no player counts
	 * as enabled, whatever the set holds.
	 */
	private static boolean management;
	private static Set<UUID> enabled = new HashSet<UUID>();
	
	public static void init(NoItemFrameDN instance){
		plugin = instance;
		plugin.saveDefaultConfig();
		setManagement(true);
	}
	
	public static void setManagement(boolean on){
		management = on;
	}
	
	public static boolean toggleEnabled(Player p){
		// remove gives false when the player was absent, so that player is added instead; the
		// result is the new state, true after the first call and false after the second.
		if(!enabled.remove(p.getUniqueId())) enabled.add(p.getUniqueId());
		return enabled.contains(p.getUniqueId());
	}
	
	public static boolean isEnabled(Player p){
		return management && enabled.contains(p.getUniqueId());
	}
	
	public static String getLocalization(String key){
		// A key with no entry under localization returns the key itself.
		return plugin.getConfig().getString("localization." + key, key);
	}
	
	public static void reloadConfig(){
		plugin.reloadConfig();
	}
	
	public static ItemStack wipeDisplayName(ItemStack item){
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.getLore() == null ? new ArrayList<String>() : meta.getLore();
		lore.add(NAME_MARKER + meta.getDisplayName());
		meta.setLore(lore);
		meta.setDisplayName(null);
		item.setItemMeta(meta);
		return item;
	}
	
	//null when the item keeps no wiped name
	public static ItemStack setDisplayName(ItemStack item){
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.getLore();
		if(lore == null) return null;
		for(String line : lore){
			if(!line.startsWith(NAME_MARKER)) continue;
			// Leaving the loop right after the removal avoids the ConcurrentModificationException
			// that a further iteration would throw; only the first marked line is restored.
			lore.remove(line);
			meta.setLore(lore);
			meta.setDisplayName(line.substring(NAME_MARKER.length()));
			item.setItemMeta(meta);
			return item;
		}
		return null;
	}
	
	public static Map<String, String> getFormattedDateTime(){
		Map<String, String> ret = new HashMap<String, String>();
		Date now = new Date();
		ret.put("date", DateFormat.getDateInstance().format(now));
		ret.put("time", DateFormat.getTimeInstance().format(now));
		return ret;
	}
	
	public static boolean isNumeric(String str){
		// Example: "-3" and "2.5" pass, while "3.", "+1" and ".5" fail.
		return str.matches("-?\\d+(\\.\\d+)?");
	}
	
	public static String pluralize(String text, int value){
		// Example: "item(s)" with 1 gives "item", and with 0 or 2 gives "items".
		return text.replace("(s)", value == 1 ? "" : "s");
	}
	
	public static void writeToFile(String name, String msg){
		// The true flag appends; a failed write is logged as severe, not thrown.
		try(FileWriter out = new FileWriter(new File(plugin.getDataFolder(), name), true)){
			out.write(msg + System.lineSeparator());
		}
		catch (IOException e) {
			plugin.getLogger().severe(e.toString());
		}
	}
}
