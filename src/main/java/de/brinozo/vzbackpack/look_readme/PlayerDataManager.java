package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.sql.SQLException;
import java.util.UUID;

/** Whether a player gets the resource pack; a player without a row in usersettings does. */
public class PlayerDataManager {

	private final vzBackpack plugin;

	public PlayerDataManager(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public boolean isVisible(UUID id) throws SQLException {
		// Only the stored text invisible hides the pack; any other value, or no row at all, means
		// visible.
		return !"invisible".equals(plugin.backpackStorage.run("SELECT visibility FROM usersettings WHERE UUID = ?", id.toString()));
	}

	public void setVisible(UUID id, boolean visible) throws SQLException {
		// Stores the words visible or invisible, which isVisible compares against.
		plugin.backpackStorage.run("REPLACE INTO usersettings (UUID, visibility) VALUES (?, ?)", id.toString(), visible ? "visible" : "invisible");
	}
}
