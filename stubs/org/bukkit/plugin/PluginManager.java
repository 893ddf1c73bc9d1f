// Stand-in for Bukkit's PluginManager: only what vzBackpack calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.*;
import org.bukkit.event.*;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Set<Plugin> enabled = new HashSet<>();

	/** Each @EventHandler method receives the events of its parameter's exact type. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	public void callEvent(Event event) {
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0] == event.getClass()) try {
				method.invoke(listener, event);
			} catch (ReflectiveOperationException e) {
				Logger.getLogger("").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
			}
		});
	}

	public boolean isPluginEnabled(Plugin plugin) { return enabled.contains(plugin); }

	public void enablePlugin(Plugin plugin) {
		if (enabled.add(plugin)) try {
			plugin.onEnable();
		} catch (Throwable e) {
			Logger.getLogger("").log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
			disablePlugin(plugin);
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin)) try {
			plugin.onDisable();
		} catch (Throwable e) {
			Logger.getLogger("").log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), e);
		}
	}
}
