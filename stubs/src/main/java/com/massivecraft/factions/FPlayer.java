// Stand-in for Factions' FPlayer.
package com.massivecraft.factions;

public class FPlayer {
	private Faction faction = new Faction("0", "Wilderness");

	public Faction getFaction() { return faction; }
	public String getFactionId() { return faction.getId(); }
	public void setFaction(Faction faction) { this.faction = faction; }
}
