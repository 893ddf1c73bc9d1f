/*
 * Builds a one-line summary of server type, version code, plugin version, Java version, language
 * and database type. It is sent as text that copies itself to the clipboard when clicked and shows
 * a hint on hover.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.*;
import org.bukkit.command.*;

public class SupportCommand implements CommandExecutor {

	private final vzBackpack plugin;

	public SupportCommand(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// For example, a Spigot 1.20.1 server starts the line with SPIGOT 1201 | vzBackpack
		// followed by the plugin version.
		String line = ServerType.get() + " " + plugin.serverVersionCode + " | vzBackpack " + plugin.getDescription().getVersion() + " | Java " + System.getProperty("java.version") + " | " + plugin.languageManager.language + " | " + plugin.databaseType;
		plugin.supportAdapter.send(sender, Component.text(line).clickEvent(ClickEvent.copyToClipboard(line)).hoverEvent(HoverEvent.showText(Component.text(plugin.getMessage(MessageKey.support)))));
		return true;
	}
}
