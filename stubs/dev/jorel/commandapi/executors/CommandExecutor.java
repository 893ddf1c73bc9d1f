// Stand-in for CommandAPI's CommandExecutor: only what vzBackpack calls.
package dev.jorel.commandapi.executors;

public interface CommandExecutor {
	void run(org.bukkit.command.CommandSender sender, CommandArguments args);
}
