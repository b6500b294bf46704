/*
 * Sends a player each line of the Messages.Help string list from the config, in order, with &
 * colour codes translated. No permission is checked.
 */
package jallenia.basicessentials.commands;

import java.util.List;

import jallenia.basicessentials.BasicEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class help implements CommandExecutor {
	
	private BasicEssentials plugin;
	
	public help(BasicEssentials plugin) {
		this.plugin = plugin;
						
	}	
	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		if(!(sender instanceof Player))
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "No Console");
			return false;
		}
		Player jugador = (Player)sender;
		// The list is read again on every run, so changes picked up by a config reload show on the
		// next use. A missing key gives an empty list and no output.
		List<String> Help = plugin.getConfig().getStringList("Messages.Help");
		
		for(int i = 0; i < Help.size(); i++) {
			String helpLine = Help.get(i);
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', helpLine));
	} 
		return true;
}
	
}
