// Stand-in for CommandAPI: only what vzBackpack calls.
package dev.jorel.commandapi;

import dev.jorel.commandapi.arguments.Argument;
import java.util.*;
import java.util.function.*;
import org.bukkit.command.CommandSender;

public class CommandAPICommand {
	private final String name;
	private final List<CommandAPICommand> subcommands = new ArrayList<>();
	private final List<Argument<?>> arguments = new ArrayList<>();
	private int required;
	private String permission;
	private Predicate<CommandSender> requirement = sender -> true;
	private BiConsumer<CommandSender, Map<String, Object>> executor;

	public CommandAPICommand(String name) { this.name = name; }
	public CommandAPICommand withSubcommand(CommandAPICommand subcommand) { subcommands.add(subcommand); return this; }
	public CommandAPICommand withArguments(Argument<?>... args) { arguments.addAll(List.of(args)); required = arguments.size(); return this; }
	public CommandAPICommand withOptionalArguments(Argument<?>... args) { arguments.addAll(List.of(args)); return this; }
	public CommandAPICommand withPermission(String permission) { this.permission = permission; return this; }
	public CommandAPICommand withRequirement(Predicate<CommandSender> requirement) { this.requirement = requirement; return this; }
	public CommandAPICommand executes(BiConsumer<CommandSender, Map<String, Object>> executor) { this.executor = executor; return this; }
	/**
	 * Keeps the command in the stub server's map for its own word-by-word dispatch, where
	 * CommandAPI registers it with the Brigadier dispatcher.
	 */
	public void register() { org.bukkit.Bukkit.getServer().commands.put(name, this); }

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
		for (int i = index; i < words.length && i - index < arguments.size(); i++) values.put(arguments.get(i - index).nodeName, arguments.get(i - index).parse(words[i]));
		// Every failure gets this one message, where CommandAPI reports the specific parse error.
		if (executor == null || values.size() < required || words.length - index > arguments.size() || values.containsValue(null)) sender.sendMessage("Unknown or invalid command: " + String.join(" ", words));
		else executor.accept(sender, values);
	}
}
