// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Uses plain Java serialization, where Bukkit's ItemStack is ConfigurationSerializable instead.
 */
public class ItemStack implements java.io.Serializable {
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	/** A copy, as on a real server. */
	public ItemMeta getItemMeta() { return meta.clone(); }
	public boolean setItemMeta(ItemMeta meta) { this.meta = meta.clone(); return true; }
	public ItemStack clone() { ItemStack copy = new ItemStack(type, amount); copy.meta = meta.clone(); return copy; }
	public String toString() { return amount + " " + type + meta; }
}
