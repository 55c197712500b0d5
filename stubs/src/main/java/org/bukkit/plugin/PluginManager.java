// Stand-in for the server API's PluginManager, with the host's loading of a plugin.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import net.md_5.bungee.config.*;

import org.bukkit.event.*;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	public void addPlugin(String name, JavaPlugin plugin) { plugins.put(name, plugin); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		Configuration description = ConfigurationProvider.getProvider(YamlConfiguration.class)
				.load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		String name = description.getString("name");
		plugin.init(new File(pluginsFolder, name), description.getSection("commands").getKeys());
		addPlugin(name, plugin);
		plugin.onEnable();
		return plugin;
	}

	public void callEvent(PlayerTeleportEvent event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods()) {
				EventHandler handler = method.getAnnotation(EventHandler.class);
				// Every annotated method gets the event, in registration order, whatever its
				// priority or parameter type; Bukkit sorts handlers by priority and matches the
				// event type.
				if (handler != null && !(handler.ignoreCancelled() && event.isCancelled()))
					method.invoke(listener, event);
			}
	}
}
