// Stand-in for Bukkit: only what vzBackpack calls.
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
	public InputStream getResource(String name) { return getClass().getResourceAsStream("/" + name); }

	public void saveResource(String path, boolean replace) {
		Path target = dataFolder.toPath().resolve(path);
		// Returns silently, where Bukkit logs a warning when the file already exists.
		if (Files.exists(target) && !replace) return;
		try {
			Files.createDirectories(target.getParent());
			// A missing resource fails only here, at the copy, where Bukkit throws
			// IllegalArgumentException naming it.
			Files.copy(getResource(path), target, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
}
