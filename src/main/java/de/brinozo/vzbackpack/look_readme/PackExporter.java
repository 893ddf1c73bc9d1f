/*
 * Copies the six bundled resource pack zips into packs/ in the data folder, overwriting existing
 * ones. Cleanup deletes them and then the folder.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.io.File;

public class PackExporter {

	private static final String[] PACKS = {"_one_", "_two_", "_korean_one_", "_korean_two_", "_chinese_one_", "_chinese_two_"};
	private final vzBackpack plugin;

	public PackExporter(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public void export() {
		for (String pack : PACKS) plugin.saveResource(path(pack), true);
	}

	public void cleanup() {
		for (String pack : PACKS) new File(plugin.getDataFolder(), path(pack)).delete();
		new File(plugin.getDataFolder(), "packs").delete();
	}

	private String path(String pack) {
		// For example, with command name vzbackpack, _two_ maps to packs/vzbackpack_two_.zip.
		return "packs/" + plugin.commandName + pack + ".zip";
	}
}
