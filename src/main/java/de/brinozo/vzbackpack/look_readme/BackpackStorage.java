/*
 * Reads and writes backpack contents in the backpacks table, keyed by the backpack id as text.
 * Both go through one parameterised statement runner that PlayerDataManager also uses.
 */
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
		return run("SELECT content FROM backpacks WHERE UUID = ?", id.toString());
	}

	public void save(UUID id, String ownerName, String content) throws SQLException {
		run("REPLACE INTO backpacks (UUID, name, content) VALUES (?, ?, ?)", id.toString(), ownerName, content);
	}

	/** For a query, the first column of the first row. */
	String run(String sql, String... values) throws SQLException {
		try (Connection connection = plugin.dataSource.getConnection();
			 PreparedStatement statement = connection.prepareStatement(sql)) {
			// JDBC parameter indexes start at 1, hence i + 1.
			for (int i = 0; i < values.length; i++) statement.setString(i + 1, values[i]);
			// execute returns false for updates, so saves yield null. A query with no row also
			// yields null.
			if (!statement.execute()) return null;
			ResultSet result = statement.getResultSet();
			return result.next() ? result.getString(1) : null;
		}
	}
}
