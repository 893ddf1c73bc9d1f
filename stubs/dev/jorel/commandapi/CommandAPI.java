// Stand-in for CommandAPI: only what vzBackpack calls.
package dev.jorel.commandapi;

public final class CommandAPI {
	public static void onLoad(CommandAPIBukkitConfig config) {}
	public static void onEnable() {}
	public static void onDisable() { org.bukkit.Bukkit.getServer().commands.clear(); }
}
