// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(Reader reader) { YamlConfiguration config = new YamlConfiguration(); config.load(reader); return config; }
	/**
	 * Every IOException is ignored silently, where Bukkit logs read errors other than a missing
	 * file.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException ignored) {
		}
		return config;
	}
	public void load(File file) throws IOException { load(new StringReader(Files.readString(file.toPath()))); }
	public void load(Reader reader) { values.putAll(Objects.requireNonNullElse(new Yaml().load(reader), Map.of())); }

	public void save(File file) throws IOException {
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dump).dump(values));
	}

	/**
	 * Paths are flat keys, and a dotted path is not split into sections as in Bukkit.
	 */
	public Object get(String path) { return values.get(path); }
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }
	public boolean isSet(String path) { return values.containsKey(path); }
	public void set(String path, Object value) { values.put(path, value); }
	/** Defaults are copied at once. */
	public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }
	public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }
}
