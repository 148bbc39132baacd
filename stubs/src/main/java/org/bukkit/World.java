// Stand-in for the Bukkit API: a world that records the lightning struck in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
	public final String name;
	public final List<Location> strikes = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	/**
	 * Only records and prints; nothing is struck.
	 */
	public void strikeLightning(Location location) {
		strikes.add(location);
		System.out.println("Lightning strikes in " + name);
	}
}
