/*
 * Serves no files itself. It reads the configured base URL and appends the current resource pack
 * name and .zip to it.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

public class ExternalWebServer {

	private final vzBackpack plugin;
	private String url;

	public ExternalWebServer(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public void start() {
		url = String.valueOf(plugin.configManager.get(ConfigKey.WEBSERVER_URL));
	}

	public String getUrl() {
		return url == null ? null : url + plugin.resourcePackName + ".zip";
	}
}
