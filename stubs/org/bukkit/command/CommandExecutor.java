// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
