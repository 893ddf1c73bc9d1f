// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile implements io.papermc.paper.plugin.configuration.PluginMeta {
	private final Map<String, Object> yaml;

	/**
	 * Loads plugin.yml without Bukkit's checks for required fields.
	 */
	public PluginDescriptionFile(java.io.InputStream stream) { yaml = new org.yaml.snakeyaml.Yaml().load(stream); }
	public String getName() { return (String) yaml.get("name"); }
	public String getVersion() { return (String) yaml.get("version"); }
	public String getMain() { return (String) yaml.get("main"); }
}
