package de.brinozo.vzbackpack.look_readme;

/**
 * Keeps the base renderer, which sets the item's display name.
 */
public class ItemRendererLegacy extends ItemRenderer {
}
