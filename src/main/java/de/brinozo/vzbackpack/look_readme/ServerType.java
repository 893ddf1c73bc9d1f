/*
 * Known server kinds, plus one process-wide current value that stays UNKNOWN until set is called.
 */
package de.brinozo.vzbackpack.look_readme;

public enum ServerType {
	PAPER, SPIGOT, PURPUR, PUFFERFISH, LEAF, LIGHTSPIGOT, MOHIST, UNKNOWN;

	private static ServerType current = UNKNOWN;

	public static void set(ServerType type) {
		current = type;
	}

	public static ServerType get() {
		return current;
	}
}
