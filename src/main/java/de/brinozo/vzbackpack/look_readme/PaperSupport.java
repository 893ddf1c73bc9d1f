package de.brinozo.vzbackpack.look_readme;

import net.kyori.adventure.text.Component;
import org.bukkit.command.CommandSender;

/**
 * Sends an Adventure component through the sender's own Component overload of sendMessage.
 */
public class PaperSupport {

	public void send(CommandSender sender, Component message) {
		sender.sendMessage(message);
	}
}
