/*
 * Opens an 18-slot view holding one template per registered colour and remembers that inventory,
 * so clicks in it are cancelled until it closes.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryHandler {

	private final vzBackpack plugin;
	/**
	 * Views are matched by inventory instance and are dropped again on close.
	 */
	private final Set<Inventory> views = new HashSet<>();

	public InventoryHandler(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public void openView(Player player) {
		Inventory view = Bukkit.createInventory(null, 18, plugin.getMessage(MessageKey.view_title));
		for (String color : plugin.backpackRegistry.colors()) view.addItem(plugin.backpackRegistry.get(color));
		player.openInventory(view);
		views.add(view);
	}

	public boolean isView(Inventory inventory) {
		return views.contains(inventory);
	}

	public void close(Inventory inventory) {
		views.remove(inventory);
	}
}
