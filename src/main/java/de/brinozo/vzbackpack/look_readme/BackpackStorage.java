package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.sql.*;
import java.util.UUID;

public class BackpackStorage {

	private final vzBackpack plugin;

	public BackpackStorage(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public String load(UUID id) throws SQLException {
		try (Connection sql = plugin.dataSource.getConnection();
			 PreparedStatement select = sql.prepareStatement("SELECT content FROM backpacks WHERE UUID = ?")) {
			select.setString(1, id.toString());
			ResultSet result = select.executeQuery();
			return result.next() ? result.getString(1) : null;
		}
	}

	public void save(UUID id, String ownerName, String content) throws SQLException {
		try (Connection sql = plugin.dataSource.getConnection();
			 PreparedStatement replace = sql.prepareStatement("REPLACE INTO backpacks (UUID, name, content) VALUES (?, ?, ?)")) {
			replace.setString(1, id.toString());
			replace.setString(2, ownerName);
			replace.setString(3, content);
			replace.execute();
		}
	}
}
