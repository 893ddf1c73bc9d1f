/*
 * Creates backpack inventories as 27-slot chests with no holder, titled with an Adventure text
 * component.
 */
package de.brinozo.vzbackpack.look_readme;

import net.kyori.adventure.text.Component;
import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class BackpackHandler {

	public Inventory create(String title) {
		return Bukkit.createInventory(null, 27, Component.text(title));
	}
}
