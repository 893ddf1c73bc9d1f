// Stand-in for Bukkit's Listener: only what vzBackpack calls.
package org.bukkit.event;

public interface Listener {
}
