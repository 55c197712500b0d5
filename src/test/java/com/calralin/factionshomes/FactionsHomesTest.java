package com.calralin.factionshomes;

import static org.junit.Assert.*;

import com.earth2me.essentials.Essentials;
import com.massivecraft.factions.*;
import com.massivecraft.factions.struct.Relation;

import java.io.*;
import java.nio.file.*;
import java.util.List;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.junit.*;

public class FactionsHomesTest {

	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Essentials ess = new Essentials();
	static Faction red = new Faction("1", "Red");
	static Faction blue = new Faction("2", "Blue");
	static Location blueHome = new Location(-20.5, 64, 100.3);
	static Path config;

	@BeforeClass
	public static void start() throws Exception {
		Path folder = Files.createTempDirectory("plugins");
		config = folder.resolve("FactionsHomes/config.yml");
		// Registered before loading, because onEnable looks Essentials up by name.
		Bukkit.getPluginManager().addPlugin("Essentials", ess);
		Bukkit.getPluginManager().loadPlugin(folder.toFile());
		red.setRelationWish(blue, Relation.ENEMY);
		Board.getInstance().setFactionAt(blue, new FLocation(blueHome));
		// Autoflushing, so every sendMessage line is in out before said() reads it.
		System.setOut(new PrintStream(out, true));
	}

	static String said() {
		String said = out.toString();
		out.reset();
		return said;
	}

	/**
	 * Each call makes a new Player, and the maps are keyed on it, so every player gets a fresh
	 * faction record and home list.
	 */
	static Player player(Faction faction, Location home, String... permissions) {
		Player player = new Player("Steve", permissions);
		FPlayers.getInstance().getByPlayer(player).setFaction(faction);
		ess.getUser(player).setHome("base", home);
		return player;
	}

	static boolean goes(Player player, Location to) throws Exception {
		PlayerTeleportEvent event = new PlayerTeleportEvent(player, to);
		Bukkit.getPluginManager().callEvent(event);
		return !event.isCancelled();
	}

	@Test
	public void goingHomeIntoEnemyLandIsCancelledAndTheChunksHomesDeleted() throws Exception {
		Player steve = player(red, blueHome);
		// blueHome and farm both lie in chunk (-2, 6): -21 >> 4 and -29 >> 4 are -2, and 100 >> 4
		// and 111 >> 4 are 6. far is in chunk (18, 18), so it is the only home kept.
		ess.getUser(steve).setHome("farm", new Location(-29, 70, 111));
		ess.getUser(steve).setHome("far", new Location(300, 64, 300));
		// -20.1, 80.9 and 100.8 floor to block -21 80 100, the text checked below.
		assertFalse(goes(steve, new Location(-20.1, 80.9, 100.8)));
		String said = said();
		assertTrue(said.contains("Blue's land at -21 80 100!") && said.contains("Home base was")
				&& said.contains("Home farm was"));
		assertEquals(List.of("far"), ess.getUser(steve).getHomes());
	}

	@Test
	public void otherTeleportsGoAheadUntouched() throws Exception {
		Faction green = new Faction("3", "Green");
		green.setRelationWish(blue, Relation.ALLY);
		// The four players are an ally, Blue's own member, a holder of the bypass permission, and
		// a player whose home is in chunk (-2, 6) but at another block than the destination; none
		// is cancelled.
		for (Player player : List.of(player(green, blueHome), player(blue, blueHome),
				player(red, blueHome, "factionshomes.bypass"), player(red, new Location(-25, 64, 100))))
			assertTrue(goes(player, blueHome));
		assertEquals("", said());
	}

	@Test
	public void fachomesAnswersByPermissionAndArgumentsAndReloads() throws Exception {
		Command fachomes = Main.instance.getCommand("fachomes");
		CommandSender admin = new CommandSender("Admin", "fachomes.admin");
		fachomes.execute(new CommandSender("Guest"), "reload");
		fachomes.execute(admin);
		fachomes.execute(admin, "reload", "now");
		fachomes.execute(admin, "other");
		String said = said();
		assertEquals(8, said.split("\n").length);
		assertTrue(said.startsWith("[Guest] \u00a7cYou don't") && said.contains("Use: ") && said.contains("Too many"));

		String original = Files.readString(config);
		Files.writeString(config, original.replace("cancel-tp: true", "cancel-tp: false"));
		fachomes.execute(admin, "reload");
		Player steve = player(red, blueHome);
		// With cancel-tp off the teleport goes ahead, yet the home in the claimed chunk is still
		// deleted.
		assertTrue(goes(steve, blueHome));
		// Restores both the file and the loaded config, so cancel-tp is true again for the other
		// tests, whatever order they run in.
		Files.writeString(config, original);
		Main.instance.reloadConfig();
		assertTrue(said().contains("FacHomes config reloaded!"));
		assertEquals(List.of(), ess.getUser(steve).getHomes());
	}
}
