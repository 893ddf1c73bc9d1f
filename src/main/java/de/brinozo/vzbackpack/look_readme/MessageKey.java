/*
 * Each constant name is also the key looked up in the loaded language file, and it is returned as
 * is when that key is missing.
 */
package de.brinozo.vzbackpack.look_readme;

public enum MessageKey {
	server_compatible, server_not_compatible, unknown_servertype1, unknown_servertype2, unknown_servertype3,
	recipe_register, recipe_loaded, recipe_not_loaded, recipe_removed, recipe_not_removed,
	command_register, command_loaded, command_not_loaded, plugin_loaded,
	database_register, database_select, database_loaded, database_timeout, database_not_loaded,
	main_info, help, debug, give_sent, give_received, language_changed, support, player_only,
	view_title, visibility_on, visibility_off, backpack_name, backpack_title
}
