/*
 * Watches player teleports and acts only when the destination matches one of the player's
 * Essentials homes and lies in land claimed by another faction. It then applies config-driven
 * penalties chosen by the relation between the player's faction and the owner. For the enemy,
 * ally, truce and neutral relations the same pattern repeats: the teleport can be cancelled with a
 * filled-in message, and homes in the destination's chunk can be deleted. Each action needs a
 * global switch plus a per-relation switch. Players with factionshomes.bypass are left alone, as
 * are wilderness, war zones, safe zones and the player's own faction.
 */
package com.calralin.factionshomes;

import com.earth2me.essentials.User;
import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.struct.Relation;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Events implements Listener {

    /**
     * Runs at MONITOR priority and skips events that are already cancelled, so it sees the
     * destination after other listeners have acted.
     */
    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onPlayerTeleport(PlayerTeleportEvent event) throws Exception {
		if (event.getPlayer().hasPermission("factionshomes.bypass")) {
			return;
		}

		boolean isHome = false;
		// Only block X and Z are compared, so a teleport above or below a home still counts. For
		// example, a home at (100, 64, -20) matches a destination of (100, 120, -20).
		for (String str : Main.instance.ess.getUser(event.getPlayer()).getHomes()) {
			Location home = Main.instance.ess.getUser(event.getPlayer()).getHome(str);
			if (home.getBlockX() == event.getTo().getBlockX() && home.getBlockZ() == event.getTo().getBlockZ())
				isHome = true;
		}
		if (!isHome)
			return;

		String message = Main.instance.getConfig().getString("messages.teleport-cancel-message");
		Location loc = event.getTo();
		// FLocation maps the destination onto the Factions claim grid so the board can return the
		// faction that owns it.
		FLocation floc = new FLocation(event.getTo());
		Faction fac = Board.getInstance().getFactionAt(floc);
		Player player = event.getPlayer();
		FPlayer fplayer = FPlayers.getInstance().getByPlayer(player);
		User user = Main.instance.ess.getUser(event.getPlayer());
		List<String> homes = user.getHomes();

		// Continues only in another faction's real claim: the owner must not be wilderness, war
		// zone or safe zone, and its ID must differ from the player's own faction ID.
		if (!fac.isWilderness() && !fac.isWarZone() && !fac.isSafeZone()
				&& !FPlayers.getInstance().getByPlayer(event.getPlayer()).getFactionId().equals(fac.getId())) {
			// Each relation branch returns when it finishes, so at most one branch runs per event.
			// A relation matching none of the four changes nothing.
			if (fplayer.getFaction().getRelationTo(fac) == Relation.ENEMY) {
				// Both the global cancel-tp key and this relation's own key must be true for the
				// teleport to be blocked.
				if (Main.instance.getConfig().getBoolean("cancel-tp")
						&& Main.instance.getConfig().getBoolean("cancel-tp-enemy")) {
					event.setCancelled(true);
					// Placeholders are filled from the destination. For example, tag Foo and block
					// (100, 64, -20) turn "%FACTION% at %X% %Y% %Z%" into "Foo at 100 64 -20".
					message = message.replace("%FACTION%", fac.getTag())
							.replace("%X%", String.valueOf(event.getTo().getBlockX()))
							.replace("%Y%", String.valueOf(event.getTo().getBlockY()))
							.replace("%Z%", String.valueOf(event.getTo().getBlockZ()));
					event.getPlayer().sendMessage(color(message));
				}
				// Deletion is decided separately from cancelling, so homes can be removed even
				// when the teleport itself goes ahead.
				if (Main.instance.getConfig().getBoolean("delete-homes")) {
					if (Main.instance.getConfig().getBoolean("delete-home-enemy")) {
						String delete = Main.instance.getConfig().getString("messages.delete-home");
						for (String s : homes) {
							// Homes are matched by chunk rather than exact block, so any home in
							// the same 16x16 column as the destination is removed. For example,
							// x=35 and x=40 both fall in chunk 2 when Z shares a chunk too.
							if (user.getHome(s).getBlock().getLocation().getChunk().equals(loc.getChunk())) {
								// The home name is inserted after colour translation, so any &
								// codes in it stay as typed.
								player.sendMessage(color(delete).replace("%HOME%", s));
								user.delHome(s);
							}
						}
						return;
					}
					return;
				}
				return;
			}
			// Same steps as the enemy branch, driven by the ally keys.
			if  (fplayer.getFaction().getRelationTo(fac) == Relation.ALLY) {
				if (Main.instance.getConfig().getBoolean("cancel-tp")
						&& Main.instance.getConfig().getBoolean("cancel-tp-ally")) {
					event.setCancelled(true);
					message = message.replace("%FACTION%", fac.getTag())
							.replace("%X%", String.valueOf(event.getTo().getBlockX()))
							.replace("%Y%", String.valueOf(event.getTo().getBlockY()))
							.replace("%Z%", String.valueOf(event.getTo().getBlockZ()));
					event.getPlayer().sendMessage(color(message));
				}
				if (Main.instance.getConfig().getBoolean("delete-homes")) {
					if (Main.instance.getConfig().getBoolean("delete-home-ally")) {
						String delete = Main.instance.getConfig().getString("messages.delete-home");
						for (String s : homes) {
							if (user.getHome(s).getBlock().getLocation().getChunk().equals(loc.getChunk())) {
								player.sendMessage(color(delete).replace("%HOME%", s));
								 user.delHome(s);
							}
						}
						return;
					}
					return;
				}
				return;
			}
			// Truce follows the same steps, using the truce keys.
			if  (fplayer.getFaction().getRelationTo(fac) == Relation.TRUCE) {
				if (Main.instance.getConfig().getBoolean("cancel-tp")
						&& Main.instance.getConfig().getBoolean("cancel-tp-truce")) {
					event.setCancelled(true);
					message = message.replace("%FACTION%", fac.getTag())
							.replace("%X%", String.valueOf(event.getTo().getBlockX()))
							.replace("%Y%", String.valueOf(event.getTo().getBlockY()))
							.replace("%Z%", String.valueOf(event.getTo().getBlockZ()));
					event.getPlayer().sendMessage(color(message));
				}
				if (Main.instance.getConfig().getBoolean("delete-homes")) {
					if (Main.instance.getConfig().getBoolean("delete-home-truce")) {
						String delete = Main.instance.getConfig().getString("messages.delete-home");
						for (String s : homes) {
							if (user.getHome(s).getBlock().getLocation().getChunk().equals(loc.getChunk())) {
								player.sendMessage(color(delete).replace("%HOME%", s));
								user.delHome(s);
							}
						}
						return;
					}
					return;
				}
				return;
			}
			// Neutral follows the same steps, using the neutral keys.
			if  (fplayer.getFaction().getRelationTo(fac) == Relation.NEUTRAL) {
				if (Main.instance.getConfig().getBoolean("cancel-tp")
						&& Main.instance.getConfig().getBoolean("cancel-tp-neutral")) {
					event.setCancelled(true);
					message = message.replace("%FACTION%", fac.getTag())
							.replace("%X%", String.valueOf(event.getTo().getBlockX()))
							.replace("%Y%", String.valueOf(event.getTo().getBlockY()))
							.replace("%Z%", String.valueOf(event.getTo().getBlockZ()));
					event.getPlayer().sendMessage(color(message));
				}
				if (Main.instance.getConfig().getBoolean("delete-homes")) {
					if (Main.instance.getConfig().getBoolean("delete-home-neutral")) {
						String delete = Main.instance.getConfig().getString("messages.delete-home");
						for (String s : homes) {
							if (user.getHome(s).getBlock().getLocation().getChunk().equals(loc.getChunk())) {
								player.sendMessage(color(delete).replace("%HOME%", s));
								user.delHome(s);
							}
						}
						return;
					}
					return;
				}
				return;
			}
		}
		return;
	}

	/**
	 * Converts & colour codes in config messages into chat colour codes.
	 */
	public String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
