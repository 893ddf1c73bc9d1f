/*
 * Routes player events into the backpack code. A right click with a tagged backpack opens it, and
 * every closed inventory is passed to both the save code and the view-tracking code. Clicks inside
 * a colour view are cancelled, and joining players who have not turned the pack off are sent a
 * resource pack URL.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;

public class BackpackListener implements Listener {

	private final vzBackpack plugin;

	public BackpackListener(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public void register() {
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event) throws Exception {
		if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && plugin.backpackRegistry.isBackpack(event.getItem())) {
			event.setCancelled(true);
			plugin.getBackpackManager().open(event.getPlayer(), event.getItem());
		}
	}

	@EventHandler
	public void onClose(InventoryCloseEvent event) throws Exception {
		// Both calls run for every closed inventory, and each one ignores inventories it did not
		// open itself.
		plugin.getBackpackManager().close(event.getPlayer(), event.getInventory());
		plugin.inventoryHandler.close(event.getInventory());
	}

	@EventHandler
	public void onClick(InventoryClickEvent event) {
		if (plugin.inventoryHandler.isView(event.getInventory())) event.setCancelled(true);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) throws Exception {
		if (!plugin.playerDataManager.isVisible(event.getPlayer().getUniqueId())) return;
		String url = plugin.getWebServer().getUrl();
		// The built-in server returns null when it is disabled, so the configured external URL is
		// used instead.
		if (url == null && plugin.getExternalWebServer() != null) url = plugin.getExternalWebServer().getUrl();
		if (url != null) plugin.versionAdapter.sendPack(event.getPlayer(), url);
	}
}
