// Stand-in for Bukkit's CommandExecutor: only what vzBackpack calls.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
