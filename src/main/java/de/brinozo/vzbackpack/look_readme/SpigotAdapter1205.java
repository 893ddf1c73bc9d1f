package de.brinozo.vzbackpack.look_readme;

/**
 * Reuses PaperAdapterLegacy's setResourcePack call for this server version.
 */
public class SpigotAdapter1205 extends PaperAdapterLegacy {
}
