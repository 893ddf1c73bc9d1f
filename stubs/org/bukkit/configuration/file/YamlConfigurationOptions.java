// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	/**
	 * The header is ignored here; Bukkit writes it at the top of the saved file.
	 */
	public YamlConfigurationOptions header(String header) { return this; }
	public YamlConfigurationOptions copyDefaults(boolean copy) { return this; }
}
