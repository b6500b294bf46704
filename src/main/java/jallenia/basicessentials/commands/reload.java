/*
 * Re-reads the plugin's configuration from disk for a player holding Basic.reload, so messages
 * read later through getConfig use the new values.
 */
package jallenia.basicessentials.commands;

import jallenia.basicessentials.BasicEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class reload implements CommandExecutor {
	
	private BasicEssentials plugin;
	
	public reload(BasicEssentials plugin) {
		this.plugin = plugin;
						
	}
	/**
	 * Both the console case and a missing permission return false, so Bukkit adds the usage text
	 * after the notice.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		if(!(sender instanceof Player))
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "No Console");
			return false;
		}
		Player jugador = (Player)sender;
		if(!jugador.hasPermission("Basic.reload")) {
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.NoPerms"))));
			return false;
		}
		else {
			// The confirmation is built after reloadConfig, so its prefix already comes from the
			// reloaded file. The reload text itself is hard-coded rather than read from the
			// config.
			plugin.reloadConfig();
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix") + ChatColor.AQUA + ChatColor.translateAlternateColorCodes('&',"&aPlugin Reloaded Whitout Errors")));
			
		}
		return true;
}
}
