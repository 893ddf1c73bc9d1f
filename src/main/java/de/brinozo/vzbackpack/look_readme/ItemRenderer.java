/*
 * Builds a colour's backpack template: one chest with a localised name, custom model data and a
 * colour tag. It also gives a short JSON summary of an item for debug logging.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemRenderer {

	public ItemStack render(String color, int model) {
		vzBackpack plugin = vzBackpack.getInstance();
		ItemStack item = new ItemStack(Material.CHEST, 1);
		ItemMeta meta = item.getItemMeta();
		name(meta, plugin.getMessage(MessageKey.backpack_name).formatted(color));
		meta.setCustomModelData(model);
		item.setItemMeta(meta);
		// This must come after setItemMeta, because the bridge writes its own meta copy, which the
		// earlier meta would otherwise overwrite.
		plugin.nmsBridge.setColor(item, color);
		return item;
	}

	protected void name(ItemMeta meta, String name) {
		meta.setDisplayName(name);
	}

	public String toJson(ItemStack item) {
		return "{\"" + vzBackpack.itemKey + "\":\"minecraft:" + item.getType().name().toLowerCase() + "\",\"count\":" + item.getAmount() + "}";
	}
}
