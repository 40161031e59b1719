//stand-in for the Minecraft server's API
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;
	private File configFile;
	private ConfigurationSection config;

	//called by the server before onEnable
	public void init(Server server, File dataFolder){
		this.server = server;
		this.dataFolder = dataFolder;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public Server getServer(){
		return server;
	}

	public Command getCommand(String name){
		return server.getCommand(name);
	}

	public Logger getLogger(){
		// A plain Logger named after the data folder, with no prefix added.
		return Logger.getLogger(dataFolder.getName());
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public ConfigurationSection getConfig(){
		if(config == null) reloadConfig();
		return config;
	}

	public void saveDefaultConfig(){
		if(configFile.exists()) return;
		dataFolder.mkdirs();
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")){
			Files.copy(in, configFile.toPath());
		} catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	public void reloadConfig(){
		try(InputStream in = new FileInputStream(configFile)){
			// A missing file throws here; Bukkit logs it and keeps an empty config with the jar's
			// config.yml as defaults.
			config = new ConfigurationSection(new Yaml().load(in));
		} catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	public void saveConfig(){
		try(Writer out = new FileWriter(configFile)){
			new Yaml().dump(getConfig().values, out);
		} catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}
