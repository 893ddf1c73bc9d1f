// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit;

import java.util.Collection;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	public static void setServer(Server server) { Bukkit.server = server; }
	public static org.bukkit.scheduler.BukkitScheduler getScheduler() { return server; }
	public static org.bukkit.plugin.PluginManager getPluginManager() { return server.getPluginManager(); }
	public static Player getPlayerExact(String name) { return server.players.get(name); }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	/**
	 * The holder is ignored, where Bukkit's inventory keeps it for getHolder.
	 */
	public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(size, title); }
	public static Inventory createInventory(InventoryHolder holder, int size, Component title) { return new Inventory(size, PlainTextComponentSerializer.plainText().serialize(title)); }
	public static boolean addRecipe(Recipe recipe) { return server.recipes.putIfAbsent(((ShapedRecipe) recipe).getKey(), recipe) == null; }
	public static boolean removeRecipe(NamespacedKey key) { return server.recipes.remove(key) != null; }
	public static Recipe getRecipe(NamespacedKey key) { return server.recipes.get(key); }
	public static String getVersion() { return server.getVersion(); }
	public static String getName() { return server.getName(); }
	/**
	 * Always false here, where Bukkit reports the server's online-mode setting.
	 */
	public static boolean getOnlineMode() { return false; }
}
