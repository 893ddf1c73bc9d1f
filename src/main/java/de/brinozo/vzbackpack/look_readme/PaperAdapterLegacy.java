package de.brinozo.vzbackpack.look_readme;

import org.bukkit.entity.Player;

/**
 * Sends a player the resource pack at a URL through Bukkit's setResourcePack.
 */
public class PaperAdapterLegacy {

	public void sendPack(Player player, String url) {
		player.setResourcePack(url);
	}
}
