// Stand-in for Essentials' User.
package com.earth2me.essentials;

import java.util.*;

import org.bukkit.Location;

public class User {
	private final Map<String, Location> homes = new LinkedHashMap<>();

	public List<String> getHomes() { return new ArrayList<>(homes.keySet()); }
	public Location getHome(String name) { return homes.get(name); }
	public void setHome(String name, Location location) { homes.put(name, location); }
	/**
	 * An unknown name is ignored here; Essentials throws.
	 */
	public void delHome(String name) { homes.remove(name); }
}
