/*
 * Answers with the header, body and footer messages. Subclasses change only the body, which here
 * shows the plugin version.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import org.bukkit.command.*;

public class MainCommand implements CommandExecutor {

	protected final vzBackpack plugin;

	public MainCommand(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage(plugin.headerMessage);
		sender.sendMessage(body());
		sender.sendMessage(plugin.footerMessage);
		return true;
	}

	/**
	 * HelpCommand overrides this to show the help text instead.
	 */
	protected String body() {
		return plugin.getMessage(MessageKey.main_info).formatted(plugin.getDescription().getVersion());
	}
}
