// Stand-in for Bukkit: only what vzBackpack calls.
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
		// Finds only public methods and ignores priority, where Bukkit also takes declared
		// non-public handlers and orders them by priority.
		for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}

	public void callEvent(Event event) {
		handlers.forEach((method, listener) -> run(method.getParameterTypes()[0] == event.getClass(), () -> method.invoke(listener, event), "passing " + event.getClass().getSimpleName()));
	}

	public boolean isPluginEnabled(Plugin plugin) { return enabled.contains(plugin); }
	public void enablePlugin(Plugin plugin) { if (!run(enabled.add(plugin), plugin::onEnable, "enabling " + plugin.getName())) disablePlugin(plugin); }
	public void disablePlugin(Plugin plugin) { run(enabled.remove(plugin), plugin::onDisable, "disabling " + plugin.getName()); }

	private interface Action { void run() throws Throwable; }

	private static boolean run(boolean when, Action action, String what) {
		try {
			if (when) action.run();
			return true;
		} catch (Throwable e) {
			Logger.getLogger("").log(Level.SEVERE, "Error occurred while " + what, e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
			return false;
		}
	}
}
