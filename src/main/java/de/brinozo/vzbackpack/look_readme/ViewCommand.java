/*
 * Runs an action for players only and tells any other sender that the command is player-only. By
 * default the action opens the colour view.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class ViewCommand implements CommandExecutor {

	protected final vzBackpack plugin;

	public ViewCommand(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player player) run(player);
		else sender.sendMessage(plugin.getMessage(MessageKey.player_only));
		return true;
	}

	protected void run(Player player) {
		plugin.inventoryHandler.openView(player);
	}
}
