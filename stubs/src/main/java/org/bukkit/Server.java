// Stand-in for the Bukkit API, not the real thing: only the members BasicEssentials and the stand-in server call.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	Player getPlayer(String name);

	PluginManager getPluginManager();
}
