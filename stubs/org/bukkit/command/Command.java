// Stand-in for Bukkit's Command: only what vzBackpack calls.
package org.bukkit.command;

public abstract class Command {
}
