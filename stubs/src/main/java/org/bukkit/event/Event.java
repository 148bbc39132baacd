// Stand-in for the Bukkit API: the kinds and priorities of events.
package org.bukkit.event;

public class Event {
	/**
	 * Only the values used here; Bukkit lists many more.
	 */
	public enum Type { PLAYER_CHAT }

	public enum Priority { Normal }
}
