// Stand-in for the server API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Callable;

import net.md_5.bungee.config.*;

import org.bukkit.command.Command;

public class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private File configFile;
	private Configuration config;

	public void init(File dataFolder, Collection<String> commandNames) {
		configFile = new File(dataFolder, "config.yml");
		for (String name : commandNames)
			commands.put(name, new Command(name));
	}

	public void onEnable() {}
	public Command getCommand(String name) { return commands.get(name); }

	public Configuration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	/**
	 * Reads only the data-folder file and throws if it is missing; Bukkit also falls back to the
	 * jar's defaults.
	 */
	public void reloadConfig() {
		config = io(() -> ConfigurationProvider.getProvider(YamlConfiguration.class).load(configFile));
	}

	public void saveConfig() {
		io(() -> {
			ConfigurationProvider.getProvider(YamlConfiguration.class).save(config, configFile);
			return null;
		});
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()));
		}
	}

	private <T> T io(Callable<T> action) {
		try {
			return action.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
