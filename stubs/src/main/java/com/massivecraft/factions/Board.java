// Stand-in for Factions' Board.
package com.massivecraft.factions;

import java.util.*;

public class Board {
	private static final Board instance = new Board();
	private final Map<FLocation, Faction> claims = new HashMap<>();
	private final Faction wilderness = new Faction("0", "Wilderness");

	public static Board getInstance() { return instance; }
	public Faction getFactionAt(FLocation location) { return claims.getOrDefault(location, wilderness); }
	public void setFactionAt(Faction faction, FLocation location) { claims.put(location, faction); }
}
