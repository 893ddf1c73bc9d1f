// Stand-in for Bukkit's Event: only what vzBackpack calls.
package org.bukkit.event;

public abstract class Event {
}
