// Stand-in for the server API's Chunk.
package org.bukkit;

public record Chunk(int x, int z) {}
