package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import org.bukkit.command.*;

public class MainCommand implements CommandExecutor {

	private final vzBackpack plugin;

	public MainCommand(vzBackpack plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage(plugin.headerMessage);
		sender.sendMessage(plugin.getMessage(MessageKey.main_info).formatted(plugin.getDescription().getVersion()));
		sender.sendMessage(plugin.footerMessage);
		return true;
	}
}
