// Stand-in for Adventure's BukkitAudiences: only what vzBackpack calls.
package net.kyori.adventure.platform.bukkit;

import net.kyori.adventure.audience.Audience;
import org.bukkit.command.CommandSender;

public final class BukkitAudiences {
	public static BukkitAudiences create(org.bukkit.plugin.Plugin plugin) { return new BukkitAudiences(); }
	/** The stand-in's senders are audiences already. */
	public Audience sender(CommandSender sender) { return sender; }
	public void close() {}
}
