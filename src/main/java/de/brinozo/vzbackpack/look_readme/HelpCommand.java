package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import org.bukkit.command.*;

public class HelpCommand implements CommandExecutor {

	private final vzBackpack plugin;

	public HelpCommand(vzBackpack plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage(plugin.headerMessage);
		sender.sendMessage(plugin.getMessage(MessageKey.help));
		sender.sendMessage(plugin.footerMessage);
		return true;
	}
}
