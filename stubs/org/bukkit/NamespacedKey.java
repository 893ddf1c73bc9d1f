// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit;

public record NamespacedKey(String namespace, String key) {
	public NamespacedKey(org.bukkit.plugin.Plugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }
	public String toString() { return namespace + ":" + key; }
}
