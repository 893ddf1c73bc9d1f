/*
 * Gives a named online player a copy of a colour's backpack template and stamps it with a fresh id
 * unless the third argument is -shopkeepers. It tells the sender, and tells the target too unless
 * that argument is -silent.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveCommand implements CommandExecutor {

	private final vzBackpack plugin;

	public GiveCommand(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player target = Bukkit.getPlayerExact(args[0]);
		ItemStack item = plugin.backpackRegistry.get(args[1]);
		// Without an id, BackpackManager assigns one on first open, so identical untagged copies
		// can be handed out.
		if (!"-shopkeepers".equals(args[2])) plugin.nmsBridge.setId(item, UUID.randomUUID());
		target.getInventory().addItem(item);
		if (plugin.isDebug()) plugin.logger.info(plugin.itemRenderer.toJson(item));
		sender.sendMessage(plugin.getPrefix(PrefixKey.ingame) + plugin.getMessage(MessageKey.give_sent).formatted(args[1], target.getName()));
		if (!"-silent".equals(args[2])) target.sendMessage(plugin.getPrefix(PrefixKey.ingame) + plugin.getMessage(MessageKey.give_received).formatted(args[1]));
		return true;
	}
}
