// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.inventory;

public interface Recipe {
}
