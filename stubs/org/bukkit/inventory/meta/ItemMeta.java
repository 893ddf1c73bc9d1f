// Stand-in for Bukkit's ItemMeta: only what vzBackpack calls.
package org.bukkit.inventory.meta;

import java.util.TreeMap;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements java.io.Serializable {
	private String displayName, itemName;
	private Integer customModelData;
	private TreeMap<String, Object> tags = new TreeMap<>();

	public void setDisplayName(String name) { displayName = name; }
	public void setItemName(String name) { itemName = name; }
	public void setCustomModelData(Integer data) { customModelData = data; }
	public PersistentDataContainer getPersistentDataContainer() { return new PersistentDataContainer(tags); }

	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.itemName = itemName;
		copy.customModelData = customModelData;
		copy.tags = new TreeMap<>(tags);
		return copy;
	}

	public String toString() { return customModelData == null ? "" : " '" + (itemName != null ? itemName : displayName) + "' model " + customModelData + " " + tags; }
}
