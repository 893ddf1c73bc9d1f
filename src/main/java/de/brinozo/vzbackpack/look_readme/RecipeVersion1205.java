package de.brinozo.vzbackpack.look_readme;

/**
 * Uses the base RecipeRegistry shape unchanged for this server version.
 */
public class RecipeVersion1205 extends RecipeRegistry {
}
