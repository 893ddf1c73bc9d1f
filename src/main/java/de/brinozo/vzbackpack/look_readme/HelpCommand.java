package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

/**
 * Prints the help message between the shared header and footer, in place of the version info.
 */
public class HelpCommand extends MainCommand {

	public HelpCommand(vzBackpack plugin) {
		super(plugin);
	}

	@Override
	protected String body() {
		return plugin.getMessage(MessageKey.help);
	}
}
