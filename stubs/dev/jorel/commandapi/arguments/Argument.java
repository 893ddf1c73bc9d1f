// Stand-in for CommandAPI's Argument: only what vzBackpack calls.
package dev.jorel.commandapi.arguments;

public abstract class Argument<T> {
	private final String nodeName;

	protected Argument(String nodeName) { this.nodeName = nodeName; }
	public String getNodeName() { return nodeName; }
	/** The value of one word, or null when the word does not fit. */
	public abstract T parse(String word);
}
