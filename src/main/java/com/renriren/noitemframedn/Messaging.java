package com.renriren.noitemframedn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

public class Messaging {
	
	/**
	 * Returns only the top-level keys under "messages", or an empty list when that section is
	 * missing.
	 */
	public static List<String> getMessageCodes(){
		List<String> ret = new ArrayList<String>();
		
		ConfigurationSection msgs = Utils.plugin.getConfig().getConfigurationSection("messages");
		if(msgs == null) return ret;
		for(String msgcode : msgs.getKeys(false)){
			ret.add(msgcode);
		}
		return ret;
	}
	
	public static void setMessage(String msgCode, String value){
		Utils.plugin.getConfig().set("messages." + msgCode, value);
		Utils.plugin.saveConfig();
	}
	
	public static String getMessage(String msgCode){
		return Messaging.getMessage(msgCode, null);
	}
	
	public static String getMessage(String msgCode, String defaultValue){
		return Utils.plugin.getConfig().getString("messages." + msgCode, defaultValue);
	}
	
	
	public static List<String> getHelpTopics(){
		return Messaging.getHelpTopics("");
	}
	
	public static List<String> getHelpTopics(String topic){
		//get the list of commands from the help
		ConfigurationSection cfg = Utils.plugin.getConfig().getConfigurationSection("messages");
		if(cfg == null) return Collections.emptyList();
		
		List<String> ret = new ArrayList<String>();	
		
		for(String msgcode : cfg.getKeys(false)){
			// The length check keeps substring from throwing on keys shorter than "help-"; the
			// prefix match ignores case.
			if(msgcode.length() < 5 || !msgcode.substring(0, 5).equalsIgnoreCase("help-")) continue; //skip any messages without the help prefix
			// For example "help-reload" becomes the topic "reload".
			String helptopic = msgcode.toLowerCase().replace("help-", "");
			// An empty topic matches every help key; otherwise the topic must start with the
			// requested text, ignoring case.
			if(!topic.equals("") && ( helptopic.length() < topic.length() || !helptopic.substring(0, topic.length()).equalsIgnoreCase(topic)) ) continue; //skip messages not within the requested base command
			ret.add(msgcode.replace("help-", ""));
		}
		return ret;
	}
	
	//shows help for the top command(s)
	public static void showHelp(CommandSender sender){
		Messaging.showHelp(sender, "");
	}
	//shows the requested help topic to the interface
	public static void showHelp(CommandSender sender, String topic){
		int displayed = 0;
		for(String sc : Messaging.getHelpTopics(topic)){
			// Each topic needs the permission "noitemframedn." followed by the topic name.
			if(!sender.hasPermission("noitemframedn." + sc)) continue;//skip any topics the sender has no permission for
			
			//display the help for the topic
			Messaging.send("help-" + sc.replace(".", "-"), sender);
			
			displayed++;
		}
		// Also sent when no help keys exist at all.
		if(displayed == 0) Messaging.send("access-denied", sender);
	}
	
	public static void send(String msgCode, Object sender){
		
		if(sender == null) return;
		// Codes with no configured text send nothing.
		if(Messaging.getMessage(msgCode) == null) return;
		
		//transmit the message
		Messaging.msgTransmit(Messaging.getMessage(msgCode), sender);
		return;
	}
	
	public static void send(String msgCode, Object sender, Map<String, String> data){
		
		if(sender == null) return;
		if(Messaging.getMessage(msgCode) == null) return;
		
		String tmp = Messaging.getMessage(msgCode, msgCode);
		
		//get the localized date/time
		Map<String, String> localizedDT = Utils.getFormattedDateTime();
		
		
		//set the text in the message
		for(Map.Entry<String, String> mapData : data.entrySet()){
			// HashMap order is undefined, so a value that itself contains another placeholder may
			// or may not be replaced.
			tmp = tmp.replace(mapData.getKey(), mapData.getValue());
		}
		
		// Caller-supplied date and time take precedence over the current ones.
		if(!data.containsKey("%date%")){ tmp = tmp.replace("%date%", localizedDT.get("date")); }
		if(!data.containsKey("%time%")){ tmp = tmp.replace("%time%", localizedDT.get("time")); }
		
		// %pluralize.value% wins over %value% when both are present.
		if(data.containsKey("%pluralize.value%") || (data.containsKey("%value%") && Utils.isNumeric(data.get("%value%")))){
			try{
				int value = Integer.valueOf(data.containsKey("%pluralize.value%") ? data.get("%pluralize.value%") : data.get("%value%"));
				
				tmp = Utils.pluralize(tmp, value);
			}
			catch (NumberFormatException e) {
				//this will happen if the %value% or %pluralize.value%s' data is not numeric
				//this is caught so that we skip pluralization if the data isn't numeric
			}
		}
		
		
		//transmit the message
		Messaging.msgTransmit(tmp, sender);
		return;
	}
	
	public static void msgTransmit(String msg, Object target){
		if(target == null) return;
		
		//target is a command sender
		if(target instanceof CommandSender){
			// split drops trailing empty pieces; the appended space keeps a final segment, so
			// "a%br%" yields "a" and " ".
			for(String m : (msg + " ").split("%br%")){
				((CommandSender)target).sendMessage(ChatColor.translateAlternateColorCodes('&', m));
			}
			return;
		}
		
		//target is a string
		if(target instanceof String && !target.toString().trim().equals("")){

			//if the format is just "console", log to our normal console log output
			switch(target.toString().toLowerCase()){								
				case "console":
				case "console-i":
					for(String m : (msg + " ").split("%br%")){
						Utils.plugin.getLogger().info(ChatColor.translateAlternateColorCodes('&', m));
					}
					break;
				case "console-s":
					for(String m : (msg + " ").split("%br%")){
						Utils.plugin.getLogger().severe(ChatColor.translateAlternateColorCodes('&', m));
					}
					break;
				case "console-w":
					for(String m : (msg + " ").split("%br%")){
						Utils.plugin.getLogger().warning(ChatColor.translateAlternateColorCodes('&', m));
					}
					break;
				default:
					//we don't support any other types, just write it to a file
					Utils.writeToFile(target.toString(), msg);
					break;
			}

			return;
		}
	}
}
