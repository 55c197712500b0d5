// Stand-in for the server API's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name, String... permissions) { super(name, permissions); }
}
