//stand-in for the Minecraft server's API
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {

	public final Map<String, Object> values;

	public ConfigurationSection(Map<String, Object> values){
		this.values = values == null ? new LinkedHashMap<String, Object>() : values;
	}

	private Object get(String path){
		String[] keys = path.split("\\.", 2);
		Object value = values.get(keys[0]);
		if(keys.length == 1) return value;
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>)value).get(keys[1]) : null;
	}

	public Set<String> getKeys(boolean deep){
		// Ignores deep, so only top-level keys come back, whereas Bukkit also lists nested paths
		// when deep is true.
		return values.keySet();
	}

	public ConfigurationSection getConfigurationSection(String path){
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>)value) : null;
	}

	public String getString(String path, String def){
		Object value = get(path);
		return value == null ? def : value.toString();
	}

	public void set(String path, Object value){
		String[] keys = path.split("\\.", 2);
		if(keys.length == 1){
			values.put(path, value);
			return;
		}
		if(!(values.get(keys[0]) instanceof Map)) values.put(keys[0], new LinkedHashMap<String, Object>());
		new ConfigurationSection((Map<String, Object>)values.get(keys[0])).set(keys[1], value);
	}
}
