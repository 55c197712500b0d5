// Stand-in for the server API's Location.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(double x, double y, double z) {
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public Block getBlock() { return new Block(new Location(getBlockX(), getBlockY(), getBlockZ())); }
	public Chunk getChunk() { return new Chunk(getBlockX() >> 4, getBlockZ() >> 4); }
}
