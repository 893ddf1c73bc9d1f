/*
 * Returns the plugin's metadata through Paper's getPluginMeta on the shared plugin instance.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import io.papermc.paper.plugin.configuration.PluginMeta;

public class VersionProvider {

	public PluginMeta getMeta() {
		return vzBackpack.getInstance().getPluginMeta();
	}
}
