// Stand-in for CommandAPI: only what vzBackpack calls.
package dev.jorel.commandapi;

public class CommandAPIBukkitConfig {
	public CommandAPIBukkitConfig(org.bukkit.plugin.java.JavaPlugin plugin) {}
	public CommandAPIBukkitConfig silentLogs(boolean silent) { return this; }
	public CommandAPIBukkitConfig setNamespace(String namespace) { return this; }
}
