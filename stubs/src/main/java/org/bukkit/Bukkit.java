// Stand-in for the Bukkit API, not the real thing: only the members BasicEssentials and the stand-in server call.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	/** The online player of that name, ignoring case, or null. */
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
}
