/*
 * Flips the plugin-wide debug flag, then tells the sender its new value through the debug message
 * template.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import org.bukkit.command.*;

public class DebugCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		vzBackpack plugin = vzBackpack.getInstance();
		plugin.setDebug(!plugin.isDebug());
		sender.sendMessage(plugin.getPrefix(PrefixKey.ingame) + plugin.getMessage(MessageKey.debug).formatted(plugin.isDebug()));
		return true;
	}
}
