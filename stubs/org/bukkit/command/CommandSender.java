// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.command;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public interface CommandSender extends net.kyori.adventure.audience.Audience {
	void sendMessage(String message);
	boolean hasPermission(String permission);
	String getName();
	/**
	 * Drops all styling by sending plain text, where Paper delivers the component itself.
	 */
	default void sendMessage(Component message) { sendMessage(PlainTextComponentSerializer.plainText().serialize(message)); }
}
