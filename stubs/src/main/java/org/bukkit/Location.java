// Stand-in for the Bukkit API: a place in a world.
package org.bukkit;

/**
 * Only a world here; Bukkit's Location also holds coordinates.
 */
public class Location {
	public final World world;

	public Location(World world) {
		this.world = world;
	}
}
