package de.brinozo.vzbackpack.look_readme;

/**
 * Adds nothing to BackpackHandler, so inventories are created exactly as there.
 */
public class BackpackHandler1205 extends BackpackHandler {
}
