package de.brinozo.vzbackpack.look_readme;

/**
 * Selects which message prefix is used: the console one or the in-game one.
 */
public enum PrefixKey {
	console, ingame
}
