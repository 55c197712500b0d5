// Example server, a stand-in for the host: loads the plugin and sends Steve home.
package org.bukkit;

import com.earth2me.essentials.Essentials;
import com.massivecraft.factions.*;
import com.massivecraft.factions.struct.Relation;

import java.io.File;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server interface, this only runs one scripted teleport from the command line.
 */
public class Server {
	public static void main(String[] args) throws Exception {
		Essentials ess = new Essentials();
		Bukkit.getPluginManager().addPlugin("Essentials", ess);
		JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin(new File("plugins"));
		if (args.length > 1)
			plugin.getCommand(args[1]).execute(new CommandSender("Console", "fachomes.admin"), Arrays.copyOfRange(args, 2, args.length));
		Faction red = new Faction("1", "Red");
		Faction blue = new Faction("2", "Blue");
		red.setRelationWish(blue, Relation.valueOf(args[0]));
		Player steve = new Player("Steve");
		FPlayers.getInstance().getByPlayer(steve).setFaction(red);
		Location home = new Location(-20.5, 64, 100.3);
		Board.getInstance().setFactionAt(blue, new FLocation(home));
		ess.getUser(steve).setHome("base", home);
		PlayerTeleportEvent event = new PlayerTeleportEvent(steve, home);
		Bukkit.getPluginManager().callEvent(event);
		System.out.println("Cancelled: " + event.isCancelled() + "; Steve's homes: " + ess.getUser(steve).getHomes());
	}
}
