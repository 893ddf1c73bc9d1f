// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.plugin;

public interface Plugin {
	java.io.File getDataFolder();
	PluginDescriptionFile getDescription();
	java.util.logging.Logger getLogger();
	boolean isEnabled();
	String getName();
	void onLoad();
	void onEnable();
	void onDisable();
}
