// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
	private final String title;
	private ItemStack[] items;

	public Inventory(int size, String title) { this.title = title; items = new ItemStack[size]; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack[] getContents() { return items.clone(); }
	public void setContents(ItemStack[] contents) { items = Arrays.copyOf(contents, items.length); }

	/**
	 * Fills only empty slots and never merges stacks, where Bukkit merges stacks and returns the
	 * leftovers instead of a boolean.
	 */
	public boolean addItem(ItemStack... add) {
		for (ItemStack item : add) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot < 0) return false;
			items[slot] = item;
		}
		return true;
	}

	public String toString() {
		Map<Integer, ItemStack> filled = new TreeMap<>();
		for (int slot = 0; slot < items.length; slot++) if (items[slot] != null) filled.put(slot, items[slot]);
		return title + " " + filled;
	}
}
