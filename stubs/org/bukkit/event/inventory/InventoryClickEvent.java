// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends org.bukkit.event.Event {
	private final Inventory inventory;
	private boolean cancelled;

	/**
	 * Carries only the inventory, without Bukkit's slot, click type or clicker.
	 */
	public InventoryClickEvent(Inventory inventory) { this.inventory = inventory; }
	public Inventory getInventory() { return inventory; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
