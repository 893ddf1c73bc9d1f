// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.inventory.meta;

import java.util.TreeMap;

public class ItemMeta implements java.io.Serializable {
	private String name;
	private Integer customModelData;
	private final TreeMap<String, String> tags = new TreeMap<>();

	public void setDisplayName(String name) { this.name = name; }
	/**
	 * Shares the display-name field with a prefix, where Bukkit keeps item names and display names
	 * separate.
	 */
	public void setItemName(String name) { this.name = "item name " + name; }
	public void setCustomModelData(Integer data) { customModelData = data; }
	public org.bukkit.persistence.PersistentDataContainer getPersistentDataContainer() { return new org.bukkit.persistence.PersistentDataContainer(tags); }
	public String toString() { return name == null ? "" : " '" + name + "' model " + customModelData + " " + tags; }

	public ItemMeta clone() { ItemMeta copy = new ItemMeta(); copy.name = name; copy.customModelData = customModelData; copy.tags.putAll(tags); return copy; }
}
