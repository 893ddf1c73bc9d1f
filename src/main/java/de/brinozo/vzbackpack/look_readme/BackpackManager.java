/*
 * Opens backpack items as chest inventories filled from stored contents, and writes the contents
 * back under the item's id when that inventory closes. The open map links each live inventory to
 * its backpack id between those two calls.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class BackpackManager {

	private final vzBackpack plugin;
	/**
	 * Keyed by inventory instance. An entry lives from open until the matching close removes it.
	 */
	private final Map<Inventory, UUID> open = new HashMap<>();

	public BackpackManager(vzBackpack plugin) {
		this.plugin = plugin;
	}

	/** A backpack without an id (crafted, or given with -shopkeepers) gets its own one here. */
	public void open(Player player, ItemStack item) throws Exception {
		UUID id = plugin.nmsBridge.getId(item);
		if (id == null) {
			id = UUID.randomUUID();
			plugin.nmsBridge.setId(item, id);
		}
		String title = plugin.getMessage(MessageKey.backpack_title);
		Inventory inventory = plugin.backpackHandler != null ? plugin.backpackHandler.create(title) : Bukkit.createInventory(null, 27, title);
		inventory.setContents(plugin.containerHandler.decode(plugin.backpackStorage.load(id)));
		player.openInventory(inventory);
		open.put(inventory, id);
	}

	public void close(Player player, Inventory inventory) throws Exception {
		UUID id = open.remove(inventory);
		// A null id means this inventory was not opened as a backpack, so nothing is saved.
		if (id != null) plugin.backpackStorage.save(id, player.getName(), plugin.containerHandler.encode(inventory.getContents()));
	}
}
