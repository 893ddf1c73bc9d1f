package de.brinozo.vzbackpack.look_readme;

/**
 * Uses PaperAdapterLegacy's resource pack sending unchanged for this server version.
 */
public class PaperAdapter1205 extends PaperAdapterLegacy {
}
