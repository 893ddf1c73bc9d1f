// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.persistence;

import java.util.Map;
import org.bukkit.NamespacedKey;

public record PersistentDataContainer(Map<String, String> tags) {
	/**
	 * Ignores the type, where Bukkit uses it to convert values.
	 */
	public void set(NamespacedKey key, PersistentDataType<?, String> type, String value) { tags.put(key.toString(), value); }
	public String get(NamespacedKey key, PersistentDataType<?, String> type) { return tags.get(key.toString()); }
}
