// Stand-in for Bukkit's InventoryHolder: only what vzBackpack calls.
package org.bukkit.inventory;

public interface InventoryHolder {
}
