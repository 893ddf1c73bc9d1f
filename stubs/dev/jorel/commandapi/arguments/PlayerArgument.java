// Stand-in for CommandAPI: only what vzBackpack calls.
package dev.jorel.commandapi.arguments;

import org.bukkit.entity.Player;

public class PlayerArgument extends Argument<Player> {
	public PlayerArgument(String nodeName) { super(nodeName); }
	/**
	 * An unknown name gives null here; CommandAPI instead rejects it as a syntax error.
	 */
	public Player parse(String word) { return org.bukkit.Bukkit.getPlayerExact(word); }
}
