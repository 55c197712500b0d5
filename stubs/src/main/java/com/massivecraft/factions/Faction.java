// Stand-in for Factions' Faction.
package com.massivecraft.factions;

import com.massivecraft.factions.struct.Relation;

import java.util.*;

public class Faction {
	private final String id;
	private final String tag;
	private final Map<Faction, Relation> relationWishes = new HashMap<>();

	public Faction(String id, String tag) {
		this.id = id;
		this.tag = tag;
	}

	public String getId() { return id; }
	public String getTag() { return tag; }
	public boolean isWilderness() { return id.equals("0"); }
	public boolean isSafeZone() { return id.equals("-1"); }
	public boolean isWarZone() { return id.equals("-2"); }
	public void setRelationWish(Faction other, Relation relation) { relationWishes.put(other, relation); }

	/**
	 * Reads only this side's wish; Factions settles on the lower of both sides' wishes.
	 */
	public Relation getRelationTo(Faction other) {
		return other == this ? Relation.MEMBER : relationWishes.getOrDefault(other, Relation.NEUTRAL);
	}
}
