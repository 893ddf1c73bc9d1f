package de.brinozo.vzbackpack.look_readme;

/**
 * Message languages, each loaded from lang/<name>.yml. Their order sets the cycling sequence.
 */
public enum Language {
	en_US, ko_KR, zh_Hant
}
