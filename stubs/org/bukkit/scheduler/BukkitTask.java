// Stand-in for Bukkit's BukkitTask: only what vzBackpack calls.
package org.bukkit.scheduler;

public interface BukkitTask {
}
