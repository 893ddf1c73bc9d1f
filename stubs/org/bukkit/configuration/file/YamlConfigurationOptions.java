// Stand-in for Bukkit's YamlConfigurationOptions: only what vzBackpack calls.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	String header;
	boolean copyDefaults;

	public YamlConfigurationOptions header(String header) { this.header = header; return this; }
	public YamlConfigurationOptions copyDefaults(boolean copy) { copyDefaults = copy; return this; }
}
