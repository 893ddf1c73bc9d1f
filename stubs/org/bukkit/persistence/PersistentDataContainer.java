// Stand-in for Bukkit's PersistentDataContainer: only what vzBackpack calls.
package org.bukkit.persistence;

import java.util.Map;
import org.bukkit.NamespacedKey;

/** A view on the tags of one ItemMeta. */
public record PersistentDataContainer(Map<String, Object> tags) {
	public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { tags.put(key.toString(), value); }
	@SuppressWarnings("unchecked")
	public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return (C) tags.get(key.toString()); }
}
