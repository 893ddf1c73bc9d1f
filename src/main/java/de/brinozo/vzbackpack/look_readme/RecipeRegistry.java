/*
 * Builds the backpack recipe: leather around a chest, with the colour's dye in the top centre, so
 * red needs RED_DYE.
 */
package de.brinozo.vzbackpack.look_readme;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class RecipeRegistry {

	public Recipe create(NamespacedKey key, ItemStack result, String color) {
		return new ShapedRecipe(key, result).shape("LDL", "LCL", "LLL")
				.setIngredient('L', Material.LEATHER)
				.setIngredient('C', Material.CHEST)
				.setIngredient('D', Material.valueOf(color.toUpperCase() + "_DYE"));
	}
}
