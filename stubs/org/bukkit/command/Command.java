// Stand-in for Bukkit: only what vzBackpack calls.
package org.bukkit.command;

public abstract class Command {
}
