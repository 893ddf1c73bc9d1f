/*
 * Switches to the next language in enum order, saves it to the config, reloads the messages and
 * recomputes the resource pack name.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import org.bukkit.command.*;

public class LanguageCommand implements CommandExecutor {

	private final vzBackpack plugin;

	public LanguageCommand(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Wraps around, so after zh_Hant, the last constant, comes en_US again.
		Language next = Language.values()[(plugin.languageManager.language.ordinal() + 1) % Language.values().length];
		plugin.configManager.set(ConfigKey.PLUGIN_LANGUAGE, next.name());
		plugin.languageManager.load(next, sender);
		plugin.updateResourcePackName(plugin.serverVersionCode <= 1204);
		return true;
	}
}
