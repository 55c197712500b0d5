// Stand-in for Essentials' Essentials.
package com.earth2me.essentials;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
	private final Map<Player, User> users = new HashMap<>();

	public User getUser(Player player) { return users.computeIfAbsent(player, p -> new User()); }
}
