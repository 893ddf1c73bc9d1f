// Stand-in for CommandAPI's CommandAPICommand: only what vzBackpack calls.
package dev.jorel.commandapi;

import dev.jorel.commandapi.arguments.Argument;
import dev.jorel.commandapi.executors.*;
import java.util.*;
import java.util.function.Predicate;
import org.bukkit.command.CommandSender;

public class CommandAPICommand {
	private final String name;
	private final List<CommandAPICommand> subcommands = new ArrayList<>();
	private final List<Argument<?>> arguments = new ArrayList<>();
	private int required;
	private String permission;
	private Predicate<CommandSender> requirement = sender -> true;
	private CommandExecutor executor;

	public CommandAPICommand(String name) { this.name = name; }
	public CommandAPICommand withSubcommand(CommandAPICommand subcommand) { subcommands.add(subcommand); return this; }
	public CommandAPICommand withArguments(Argument<?>... args) { arguments.addAll(List.of(args)); required = arguments.size(); return this; }
	public CommandAPICommand withOptionalArguments(Argument<?>... args) { arguments.addAll(List.of(args)); return this; }
	public CommandAPICommand withPermission(String permission) { this.permission = permission; return this; }
	public CommandAPICommand withRequirement(Predicate<CommandSender> requirement) { this.requirement = requirement; return this; }
	public CommandAPICommand executes(CommandExecutor executor) { this.executor = executor; return this; }
	public void register() { org.bukkit.Bukkit.getServer().commands.put(name, this); }

	/** Runs words[index..]: a subcommand by name, else this command's arguments in order. */
	public void run(CommandSender sender, String[] words, int index) {
		if (permission != null && !sender.hasPermission(permission) || !requirement.test(sender)) {
			sender.sendMessage("You do not have permission to run /" + name);
			return;
		}
		for (CommandAPICommand subcommand : subcommands) if (index < words.length && subcommand.name.equals(words[index])) {
			subcommand.run(sender, words, index + 1);
			return;
		}
		Map<String, Object> values = new HashMap<>();
		int count = words.length - index;
		if (executor == null || count < required || count > arguments.size()) {
			sender.sendMessage("Unknown or incomplete command: " + String.join(" ", words));
			return;
		}
		for (int i = 0; i < count; i++) {
			Argument<?> argument = arguments.get(i);
			values.put(argument.getNodeName(), argument.parse(words[index + i]));
			if (values.get(argument.getNodeName()) == null) {
				sender.sendMessage("Invalid " + argument.getNodeName() + ": " + words[index + i]);
				return;
			}
		}
		executor.run(sender, new CommandArguments(values));
	}
}
