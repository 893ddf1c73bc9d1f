/*
 * Stores a backpack's id and colour as string entries in the item's persistent data container,
 * under keys namespaced to the plugin. Each write fetches the meta, edits it and sets it back,
 * because changes to a fetched meta reach the item only through setItemMeta.
 */
package de.brinozo.vzbackpack.look_readme;

import java.util.UUID;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class NmsBridge {

	private final NamespacedKey idKey, colorKey;

	public NmsBridge(JavaPlugin plugin) {
		idKey = new NamespacedKey(plugin, "id");
		colorKey = new NamespacedKey(plugin, "color");
	}

	public UUID getId(ItemStack item) {
		String id = get(item, idKey);
		// An absent id gives null. A stored string that is not a valid UUID makes fromString
		// throw.
		return id == null ? null : UUID.fromString(id);
	}

	public void setId(ItemStack item, UUID id) {
		set(item, idKey, id.toString());
	}

	public String getColor(ItemStack item) {
		return get(item, colorKey);
	}

	public void setColor(ItemStack item, String color) {
		set(item, colorKey, color);
	}

	private String get(ItemStack item, NamespacedKey key) {
		return item.getItemMeta().getPersistentDataContainer().get(key, PersistentDataType.STRING);
	}

	private void set(ItemStack item, NamespacedKey key, String value) {
		ItemMeta meta = item.getItemMeta();
		meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, value);
		item.setItemMeta(meta);
	}
}
