// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.event;

public abstract class Event {
}
