package de.brinozo.vzbackpack.look_readme;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

public class RecipeRegistry {

	public Recipe create(NamespacedKey key, ItemStack result, String color) {
		return new ShapedRecipe(key, result).shape("LDL", "LCL", "LLL")
				.setIngredient('L', Material.LEATHER)
				.setIngredient('C', Material.CHEST)
				.setIngredient('D', Material.valueOf(color.toUpperCase() + "_DYE"));
	}
}
