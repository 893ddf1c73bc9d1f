// Stand-in for CommandAPI: only what vzBackpack calls.
package dev.jorel.commandapi.arguments;

public class MultiLiteralArgument extends Argument<String> {
	private final java.util.List<String> literals;

	public MultiLiteralArgument(String nodeName, String... literals) { super(nodeName); this.literals = java.util.List.of(literals); }
	/**
	 * Unlike CommandAPI, an unknown word gives null here instead of a parse error.
	 */
	public String parse(String word) { return literals.contains(word) ? word : null; }
}
