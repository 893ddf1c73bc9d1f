/*
 * Holds the active language and its message file, loaded from the jar. Messages are looked up by
 * the key's constant name.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageManager {

	private final vzBackpack plugin;
	public Language language;
	private YamlConfiguration messages;

	public LanguageManager(vzBackpack plugin) {
		this.plugin = plugin;
	}

	public void load(Language language, CommandSender sender) {
		this.language = language;
		messages = YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource("lang/" + language + ".yml"), StandardCharsets.UTF_8));
		// A null sender means a silent load, with no confirmation sent.
		if (sender != null) sender.sendMessage(plugin.getPrefix(PrefixKey.ingame) + getMessage(MessageKey.language_changed).formatted(language));
	}

	public String getMessage(MessageKey key) {
		String message = messages.getString(key.name());
		// A key missing from the file returns its own name, so gaps show up in chat rather than as
		// null.
		return message == null ? key.name() : message;
	}
}
