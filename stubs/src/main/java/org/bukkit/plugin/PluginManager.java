//stand-in for the Minecraft server's API
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Method> handlers = new ArrayList<Method>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method m : listener.getClass().getMethods()){
			if(!m.isAnnotationPresent(EventHandler.class)) continue;
			handlers.add(m);
			listeners.add(listener);
		}
	}

	public void callEvent(Object event) throws Exception {
		for(int i = 0; i < handlers.size(); i++){
			// Handlers run in registration order, with no priorities or cancellation checks,
			// unlike Bukkit.
			if(handlers.get(i).getParameterTypes()[0].isInstance(event)) handlers.get(i).invoke(listeners.get(i), event);
		}
	}
}
