/*
 * Sends the component through the audience that the plugin's getAdventure returns for this sender,
 * rather than to the sender directly.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import net.kyori.adventure.text.Component;
import org.bukkit.command.CommandSender;

public class SpigotSupport extends PaperSupport {

	@Override
	public void send(CommandSender sender, Component message) {
		vzBackpack.getInstance().getAdventure().sender(sender).sendMessage(message);
	}
}
