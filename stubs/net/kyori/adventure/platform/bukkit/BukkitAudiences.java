// Stand-in for adventure-platform-bukkit: only what vzBackpack calls.
package net.kyori.adventure.platform.bukkit;

import net.kyori.adventure.audience.Audience;
import org.bukkit.command.CommandSender;

public final class BukkitAudiences {
	public static BukkitAudiences create(org.bukkit.plugin.Plugin plugin) { return new BukkitAudiences(); }
	public Audience sender(CommandSender sender) { return sender; }
	public void close() {}
}
