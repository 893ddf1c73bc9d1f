/*
 * Supplies lowercase dye colour names and builds one registered backpack template per colour. At
 * shutdown it closes every online player's inventory, which fires the close handling that saves
 * backpacks.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;

public class DataManager {

	private final vzBackpack plugin;

	public DataManager(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public List<String> loadData() {
		return Arrays.stream(DyeColor.values()).map(color -> color.name().toLowerCase()).toList();
	}

	public void initialize(List<String> colors) {
		for (int i = 0; i < colors.size(); i++) {
			// Model data counts from 1 in list order, so the first colour, white, gets 1.
			plugin.backpackRegistry.put(colors.get(i), plugin.itemRenderer.render(colors.get(i), i + 1));
		}
	}

	public void shutdown() {
		for (Player player : Bukkit.getOnlinePlayers()) player.closeInventory();
	}
}
