// Stand-in for the Bukkit API: the base class of player event listeners.
package org.bukkit.event.player;

/**
 * Bukkit's has a handler for each player event.
 */
public class PlayerListener {
	public void onPlayerChat(PlayerChatEvent event) {
	}
}
