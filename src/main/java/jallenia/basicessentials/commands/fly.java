/*
 * Toggles whether the sending player may fly by flipping the current allow-flight flag. The new
 * state is confirmed with the Fly-ON or Fly-OFF config message after Messages.Prefix.
 */
package jallenia.basicessentials.commands;

import jallenia.basicessentials.BasicEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor {
	
	private BasicEssentials plugin;
	
	public fly(BasicEssentials plugin) {
		this.plugin = plugin;
						
	}
	/**
	 * Console senders get false, so Bukkit follows the console notice with the usage text. Players
	 * always get true, including when they lack Basic.Fly.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		if(!(sender instanceof Player))
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "No Console");
			return false;
		}
		Player jugador = (Player)sender;
		if(!jugador.hasPermission("Basic.Fly")) {
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.NoPerms"))));
			return true;
		} else if(!jugador.getAllowFlight()){
			jugador.setAllowFlight(true);
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Fly-ON"))));
} else {
	jugador.setAllowFlight(false);
	jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Fly-OFF"))));
}
	
		return true;
}
}
