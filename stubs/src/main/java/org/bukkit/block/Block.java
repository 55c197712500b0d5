// Stand-in for the server API's Block.
package org.bukkit.block;

import org.bukkit.Location;

public record Block(Location getLocation) {}
