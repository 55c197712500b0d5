/*
 * Handles the /fachomes admin command. Senders without fachomes.admin get the configured denial
 * message; the argument count is checked next, and a single "reload" argument reloads the plugin
 * config from disk and then saves it back. Every branch returns true, so the server never prints
 * the command's own usage text.
 */
package com.calralin.factionshomes;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Cmd implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // HOMES
		if (cmd.getName().equalsIgnoreCase("fachomes")) {

			if (!sender.hasPermission("fachomes.admin")) {
				String noadmin = Main.instance.getConfig().getString("messages.no-perm-commands");
				sender.sendMessage(colorize(noadmin));
				return true;
			}

			if (args.length == 0) {
				sender.sendMessage(colorize(" "));
				sender.sendMessage(colorize(" &cUse: &6/fachomes &ereload"));
				sender.sendMessage(colorize(" "));
				return true;
			}

			// Past this check exactly one argument remains, so args[0] can be read below.
			if (args.length > 1) {
				sender.sendMessage(colorize(" "));
				sender.sendMessage(colorize("&cToo many arguments!"));
				sender.sendMessage(colorize(" &cUse: &6/fachomes &ereload"));
				sender.sendMessage(colorize(" "));
				return true;
			}

			// Any single argument other than reload falls through with no reply.
			if (args[0].equalsIgnoreCase("reload") && args.length == 1) {
				Main.instance.reloadConfig();
				Main.instance.saveConfig();

				sender.sendMessage(colorize(" "));
				sender.sendMessage(colorize("&aFacHomes config reloaded!"));
				sender.sendMessage(colorize(" "));
				return true;
			}
		}

	
    	return true;
	}

	/**
	 * Turns & colour codes such as &c or &6 into the codes chat uses for colour.
	 */
	public String colorize(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

}
