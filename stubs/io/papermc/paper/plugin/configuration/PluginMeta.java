// Stand-in for Paper: only what vzBackpack calls.
package io.papermc.paper.plugin.configuration;

public interface PluginMeta {
	String getVersion();
}
