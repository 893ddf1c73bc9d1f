/*
 * Config keys whose YAML paths come from the constant name, e.g. WEBSERVER_PORT becomes
 * webserver-port.
 */
package de.brinozo.vzbackpack.look_readme;

public enum ConfigKey {
	PLUGIN_LANGUAGE, CRAFT_RECIPES_ENABLED, EXPORT_PACKS, WEBSERVER_ENABLED, WEBSERVER_EXTERNAL, WEBSERVER_HOST, WEBSERVER_PORT, WEBSERVER_URL;

	public String path() {
		return name().toLowerCase().replace('_', '-');
	}
}
