// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends org.bukkit.event.Event {
	private final Player player;
	private final Inventory inventory;

	public InventoryCloseEvent(Player player, Inventory inventory) { this.player = player; this.inventory = inventory; }
	public Player getPlayer() { return player; }
	public Inventory getInventory() { return inventory; }
}
