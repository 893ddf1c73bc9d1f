package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.sql.*;
import java.util.UUID;

/** Whether a player gets the resource pack; a player without a row in usersettings does. */
public class PlayerDataManager {

	private final vzBackpack plugin;

	public PlayerDataManager(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public boolean isVisible(UUID id) throws SQLException {
		try (Connection sql = plugin.dataSource.getConnection();
			 PreparedStatement select = sql.prepareStatement("SELECT visibility FROM usersettings WHERE UUID = ?")) {
			select.setString(1, id.toString());
			ResultSet result = select.executeQuery();
			return !result.next() || result.getString(1).equals("visible");
		}
	}

	public void setVisible(UUID id, boolean visible) throws SQLException {
		try (Connection sql = plugin.dataSource.getConnection();
			 PreparedStatement replace = sql.prepareStatement("REPLACE INTO usersettings (UUID, visibility) VALUES (?, ?)")) {
			replace.setString(1, id.toString());
			replace.setString(2, visible ? "visible" : "invisible");
			replace.execute();
		}
	}
}
