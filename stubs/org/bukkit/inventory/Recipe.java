// Stand-in for Bukkit's Recipe: only what vzBackpack calls.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
