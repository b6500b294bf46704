/*
 * Prints a fixed command listing to a player, but only when the command is run with help as its
 * first argument. The lines are literal strings with & colour codes rather than config entries, so
 * a config reload does not change them.
 */
package jallenia.basicessentials.commands;

import jallenia.basicessentials.BasicEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BasicHelp implements CommandExecutor {

	private BasicEssentials plugin;

	public BasicHelp(BasicEssentials plugin) {
		this.plugin = plugin;
	}	
	/**
	 * Console senders get a red notice on the console and false, so Bukkit also sends the usage
	 * text. A first argument other than help (compared ignoring case), or no arguments at all,
	 * sends nothing and still returns true.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		if(!(sender instanceof Player))
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "No Console");
			return false;
		}
		Player jugador = (Player)sender;
		if(args.length > 0) {
			if(args[0].equalsIgnoreCase("help")) {
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&m---------------------------------"));
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lBasicEssentials Commands"));
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7 "));
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/Gm &eChage Gamemode"));
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/Fly &eFly Mode On or Off"));
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/Feed &eFeed Refill"));
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/Hat &eBlock apply to your helmet"));
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/Help &eHelp"));
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&m---------------------------------"));
				
			}
		}
		return true;
	}

}
