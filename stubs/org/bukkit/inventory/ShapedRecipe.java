// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class ShapedRecipe implements Recipe {
	private final NamespacedKey key;
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(NamespacedKey key, ItemStack result) { this.key = key; this.result = result; }
	/**
	 * Checks nothing, where Bukkit rejects bad shapes and ingredient keys that are absent from the
	 * shape.
	 */
	public ShapedRecipe shape(String... shape) { this.shape = shape; return this; }
	public ShapedRecipe setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); return this; }
	public NamespacedKey getKey() { return key; }
	public String toString() { return key + " " + Arrays.toString(shape) + " " + ingredients + " -> " + result; }
}
