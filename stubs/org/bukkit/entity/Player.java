// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements org.bukkit.command.CommandSender {
	private final String name;
	private final UUID id;
	private final Inventory inventory = new Inventory(36, "inventory");
	private Inventory open;
	public boolean op;

	public Player(String name, UUID id) { this.name = name; this.id = id; }
	public String getName() { return name; }
	public UUID getUniqueId() { return id; }
	public Inventory getInventory() { return inventory; }
	/**
	 * Gives null when nothing is open, where Bukkit always returns an InventoryView.
	 */
	public Inventory getOpenInventory() { return open; }
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { Server.print("[" + name + "] " + message); }
	public void setResourcePack(String url) { sendMessage("resource pack " + url); }
	public void openInventory(Inventory inventory) { closeInventory(); open = inventory; }
	public void closeInventory() { if (open != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, open)); open = null; }
}
