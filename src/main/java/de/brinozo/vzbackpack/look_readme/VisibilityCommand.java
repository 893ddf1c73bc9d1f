package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.sql.SQLException;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class VisibilityCommand implements CommandExecutor {

	private final vzBackpack plugin;

	public VisibilityCommand(vzBackpack plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player player)) {
			sender.sendMessage(plugin.getMessage(MessageKey.player_only));
			return true;
		}
		try {
			boolean visible = !plugin.playerDataManager.isVisible(player.getUniqueId());
			plugin.playerDataManager.setVisible(player.getUniqueId(), visible);
			player.sendMessage(plugin.getPrefix(PrefixKey.ingame) + plugin.getMessage(visible ? MessageKey.visibility_on : MessageKey.visibility_off));
		} catch (SQLException e) {
			plugin.logger.warning(e.getMessage());
		}
		return true;
	}
}
