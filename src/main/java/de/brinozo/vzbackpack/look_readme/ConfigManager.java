/*
 * Loads config.yml from the data folder, copying the bundled file there first if it is absent, and
 * keeps the bundled copy as defaults. Missing keys can be filled from those defaults, and every
 * change is written straight back to disk.
 */
package de.brinozo.vzbackpack.look_readme;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {

	private final File file;
	private final YamlConfiguration config, defaults;

	private ConfigManager(JavaPlugin plugin) {
		file = new File(plugin.getDataFolder(), "config.yml");
		if (!file.exists()) plugin.saveResource("config.yml", false);
		config = YamlConfiguration.loadConfiguration(file);
		// Read from the jar, so these values stay the shipped ones even after the file on disk is
		// edited.
		defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource("config.yml"), StandardCharsets.UTF_8));
	}

	public static ConfigManager create(JavaPlugin plugin) {
		return new ConfigManager(plugin);
	}

	public boolean needsUpdate() {
		return Arrays.stream(ConfigKey.values()).anyMatch(key -> !config.isSet(key.path()));
	}

	public void update() {
		for (ConfigKey key : ConfigKey.values()) {
			// Only absent keys are filled, so values the user already set are kept.
			if (!config.isSet(key.path())) config.set(key.path(), defaults.get(key.path()));
		}
		save();
	}

	public Object get(ConfigKey key) {
		return config.get(key.path());
	}

	public void set(ConfigKey key, Object value) {
		config.set(key.path(), value);
		save();
	}

	private void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
