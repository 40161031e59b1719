//stand-in for the Minecraft server's API
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	//permissions whose default is true
	private final Set<String> defaults = new HashSet<String>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<BukkitRunnable, Long> tasks = new LinkedHashMap<BukkitRunnable, Long>();
	private long ticks;
	private JavaPlugin plugin;
	private ItemFrame frame;

	//loads the plug-in from the plugin.yml in its jar or folder
	public void load(File jar, File pluginsFolder) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> desc = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for(String name : ((Map<String, Object>)desc.get("commands")).keySet()){
			commands.put(name, new Command());
		}
		for(Map.Entry<String, Object> p : ((Map<String, Object>)desc.get("permissions")).entrySet()){
			// Only a default of true grants a permission to players here; other defaults such as
			// op are ignored, whereas Bukkit honours them.
			if(Boolean.TRUE.equals(((Map<String, Object>)p.getValue()).get("default"))) defaults.add(p.getKey());
		}
		plugin = (JavaPlugin)loader.loadClass((String)desc.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String)desc.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public Command getCommand(String name){
		return commands.get(name);
	}

	public Player getPlayer(String name){
		// Unlike Bukkit, which gives null for a player who is not online, any name makes a new
		// player here.
		if(!players.containsKey(name)) players.put(name, new Player(name, defaults));
		return players.get(name);
	}

	public void schedule(BukkitRunnable task, long delay){
		tasks.put(task, ticks + delay);
	}

	public void tick(){
		ticks++;
		for(BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks.keySet())){
			if(tasks.get(task) > ticks) continue;
			tasks.remove(task);
			if(!task.isCancelled()) task.run();
		}
	}

	private void dispatch(CommandSender sender, String[] words){
		Command cmd = commands.get(words[0].toLowerCase());
		if(cmd == null) System.out.println("Unknown command: " + words[0]);
		else cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	//the material at that word, named by the words after it
	private ItemStack item(String[] words, int at){
		ItemStack item = new ItemStack(words[at].toUpperCase());
		if(words.length == at + 1) return item;
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(String.join(" ", Arrays.copyOfRange(words, at + 1, words.length)));
		item.setItemMeta(meta);
		return item;
	}

	private void spawn(ItemStack stack) throws Exception {
		Item item = new Item(stack);
		pluginManager.callEvent(new ItemSpawnEvent(item));
		System.out.println("dropped: " + item.getItemStack());
	}

	//one console line: as, frame, break, drop or a command
	public void console(String line) throws Exception {
		String[] words = line.trim().split(" +");
		switch(words[0]){
			case "as":
				dispatch(getPlayer(words[1]), Arrays.copyOfRange(words, 2, words.length));
				break;
			case "frame":
				frame = new ItemFrame();
				pluginManager.callEvent(new PlayerInteractEntityEvent(getPlayer(words[1]), frame));
				frame.setItem(item(words, 2));
				// One tick passes after the item is placed, so tasks the interact handler
				// scheduled with a one-tick delay run before the frame is printed.
				tick();
				System.out.println("frame: " + frame.getItem());
				break;
			case "break":
				spawn(frame.getItem());
				break;
			case "drop":
				spawn(item(words, 1));
				break;
			default:
				dispatch(new CommandSender("CONSOLE", null), words);
		}
	}

	public void stop(){
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ){
			try{
				server.console(line);
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		server.stop();
	}
}
