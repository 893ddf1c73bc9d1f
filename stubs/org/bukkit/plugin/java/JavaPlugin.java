// Stand-in for Bukkit's JavaPlugin: only what vzBackpack calls.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
	private final File dataFolder = new File("plugins", description.getName());

	public File getDataFolder() { return dataFolder; }
	public PluginDescriptionFile getDescription() { return description; }
	public io.papermc.paper.plugin.configuration.PluginMeta getPluginMeta() { return description; }
	public String getName() { return description.getName(); }
	public Logger getLogger() { return Logger.getLogger(getName()); }
	public boolean isEnabled() { return Bukkit.getPluginManager().isPluginEnabled(this); }
	public Server getServer() { return Bukkit.getServer(); }
	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

	/** Copies a resource of the jar to the same path in the data folder. */
	public void saveResource(String path, boolean replace) {
		File target = new File(dataFolder, path);
		if (target.exists() && !replace) return;
		try (InputStream in = getResource(path)) {
			target.getParentFile().mkdirs();
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
}
