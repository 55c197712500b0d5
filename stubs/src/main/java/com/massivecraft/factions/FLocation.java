// Stand-in for Factions' FLocation.
package com.massivecraft.factions;

import org.bukkit.*;

public record FLocation(Chunk chunk) {
	public FLocation(Location location) { this(location.getChunk()); }
}
