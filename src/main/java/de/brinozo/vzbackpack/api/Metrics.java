/*
 * Thin subclasses that expose the bStats Bukkit metrics client and its simple pie chart type under
 * this plugin's api package.
 */
package de.brinozo.vzbackpack.api;

import java.util.concurrent.Callable;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics extends org.bstats.bukkit.Metrics {

	public Metrics(JavaPlugin plugin, int serviceId) {
		super(plugin, serviceId);
	}

	public static class SimplePie extends org.bstats.charts.SimplePie {

		public SimplePie(String chartId, Callable<String> callable) {
			super(chartId, callable);
		}
	}
}
