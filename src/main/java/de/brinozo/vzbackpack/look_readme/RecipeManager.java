/*
 * Registers one shaped recipe per registered colour under a <colour>_backpack key and remembers
 * each key. The remembered keys are later used to check or remove the recipes.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.util.*;
import org.bukkit.*;

public class RecipeManager {

	private final vzBackpack plugin;
	private final List<NamespacedKey> keys = new ArrayList<>();

	public RecipeManager(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public boolean registerRecipes() {
		boolean all = true;
		for (String color : plugin.backpackRegistry.colors()) {
			NamespacedKey key = new NamespacedKey(plugin, color + "_backpack");
			keys.add(key);
			// &= keeps the loop going after a failure so every colour is tried, while the result
			// still reports whether all of them succeeded.
			all &= Bukkit.addRecipe(plugin.recipeRegistry.create(key, plugin.backpackRegistry.get(color), color));
		}
		return all;
	}

	public boolean isRegistered() {
		return !keys.isEmpty() && keys.stream().allMatch(key -> Bukkit.getRecipe(key) != null);
	}

	public boolean unregisterRecipes() {
		boolean all = true;
		for (NamespacedKey key : keys) all &= Bukkit.removeRecipe(key);
		return all;
	}
}
