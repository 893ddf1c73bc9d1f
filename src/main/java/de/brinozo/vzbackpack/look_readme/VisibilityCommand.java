/*
 * Toggles whether the player is sent the resource pack on join, stores the choice and confirms it.
 * Database errors are logged as warnings.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.sql.SQLException;
import org.bukkit.entity.Player;

public class VisibilityCommand extends ViewCommand {

	public VisibilityCommand(vzBackpack plugin) {
		super(plugin);
	}

	@Override
	protected void run(Player player) {
		try {
			// A player with no stored setting counts as visible, so the first use turns the pack
			// off.
			boolean visible = !plugin.playerDataManager.isVisible(player.getUniqueId());
			plugin.playerDataManager.setVisible(player.getUniqueId(), visible);
			player.sendMessage(plugin.getPrefix(PrefixKey.ingame) + plugin.getMessage(visible ? MessageKey.visibility_on : MessageKey.visibility_off));
		} catch (SQLException e) {
			plugin.logger.warning(e.getMessage());
		}
	}
}
