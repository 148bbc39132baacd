// Stand-in for the Bukkit API: a player that keeps, and prints, what is done to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;

public class Player {
	public final String name;
	public final Location location;
	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public String kickMessage;
	public int health = 20, foodLevel = 20;

	public Player(String name, World world) {
		this.name = name;
		this.location = new Location(world);
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Checks only the added set. Bukkit's also grants operators any permission that defaults to
	 * op, so there an op would pass the bypass check.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.world;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public void kickPlayer(String message) {
		kickMessage = message;
		System.out.println(name + " was kicked: " + message);
	}

	public void setHealth(int health) {
		this.health = health;
		System.out.println(name + "'s health is now " + health);
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
		System.out.println(name + "'s food level is now " + foodLevel);
	}
}
