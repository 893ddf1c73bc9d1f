// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.event.player;

public class PlayerJoinEvent extends org.bukkit.event.Event {
	private final org.bukkit.entity.Player player;

	public PlayerJoinEvent(org.bukkit.entity.Player player) { this.player = player; }
	public org.bukkit.entity.Player getPlayer() { return player; }
}
