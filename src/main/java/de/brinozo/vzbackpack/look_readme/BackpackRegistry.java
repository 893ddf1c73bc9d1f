/*
 * Keeps one template item per colour in insertion order, and recognises backpack items by their
 * stored colour tag.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.util.*;
import org.bukkit.inventory.ItemStack;

public class BackpackRegistry {

	private final vzBackpack plugin;
	private final Map<String, ItemStack> items = new LinkedHashMap<>();

	public BackpackRegistry(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public void put(String color, ItemStack item) {
		items.put(color, item);
	}

	public ItemStack get(String color) {
		// Returns a copy so callers can tag or hand out the item without changing the template.
		return items.get(color).clone();
	}

	public Set<String> colors() {
		return items.keySet();
	}

	public boolean isBackpack(ItemStack item) {
		return item != null && plugin.nmsBridge.getColor(item) != null;
	}
}
