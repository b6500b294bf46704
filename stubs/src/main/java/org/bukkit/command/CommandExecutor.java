// Stand-in for the Bukkit API, not the real thing: only the members BasicEssentials and the stand-in server call.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
