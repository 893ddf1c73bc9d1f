// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit;

public enum DyeColor {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK
}
