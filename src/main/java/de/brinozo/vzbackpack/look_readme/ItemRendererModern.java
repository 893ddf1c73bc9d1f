package de.brinozo.vzbackpack.look_readme;

import org.bukkit.inventory.meta.ItemMeta;

/** From 1.20.5 the item name is set, which an anvil cannot rename away. */
public class ItemRendererModern extends ItemRenderer {

	@Override
	protected void name(ItemMeta meta, String name) {
		// Replaces the setDisplayName call used by the base class.
		meta.setItemName(name);
	}
}
