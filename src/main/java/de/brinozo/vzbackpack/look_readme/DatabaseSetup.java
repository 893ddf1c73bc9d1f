/*
 * Loads the SQLite, MariaDB and MySQL JDBC driver classes. Any missing one throws
 * ClassNotFoundException.
 */
package de.brinozo.vzbackpack.look_readme;

public class DatabaseSetup {

	public static void init() throws ClassNotFoundException {
		Class.forName("org.sqlite.JDBC");
		Class.forName("org.mariadb.jdbc.Driver");
		Class.forName("com.mysql.cj.jdbc.Driver");
	}
}
