// Stand-in for CommandAPI: only what vzBackpack calls.
package dev.jorel.commandapi.arguments;

public abstract class Argument<T> {
	public final String nodeName;

	protected Argument(String nodeName) { this.nodeName = nodeName; }
	public abstract T parse(String word);
}
