package de.brinozo.vzbackpack.look_readme;

/**
 * Keeps PaperSupport's direct Component sending unchanged.
 */
public class PaperSupportLegacy extends PaperSupport {
}
