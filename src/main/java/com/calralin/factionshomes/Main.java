/*
 * Enables the plugin: keeps a static handle to itself, writes the default config when absent,
 * holds the Essentials plugin and wires the fachomes executor and event listener.
 */
package com.calralin.factionshomes;

import com.earth2me.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;
	public Essentials ess;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
		getCommand("fachomes").setExecutor(new Cmd());
		Bukkit.getPluginManager().registerEvents(new Events(), this);
	}
}
