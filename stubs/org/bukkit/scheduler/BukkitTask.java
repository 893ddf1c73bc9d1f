// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.scheduler;

public interface BukkitTask {
}
