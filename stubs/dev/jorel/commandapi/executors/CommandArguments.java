// Stand-in for CommandAPI's CommandArguments: only what vzBackpack calls.
package dev.jorel.commandapi.executors;

public record CommandArguments(java.util.Map<String, Object> values) {
	public Object get(String nodeName) { return values.get(nodeName); }
}
