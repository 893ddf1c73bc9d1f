package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import net.kyori.adventure.text.Component;
import org.bukkit.command.CommandSender;

/** Spigot has no Adventure of its own, so components go through the plugin's audiences. */
public class SpigotSupport extends PaperSupport {

	@Override
	public void send(CommandSender sender, Component message) {
		vzBackpack.getInstance().getAdventure().sender(sender).sendMessage(message);
	}
}
