/*
 * Puts the sending player into Creative mode when they hold Basic.Gm, ignoring any arguments. It
 * confirms with the ChangeGM config message, with %gamemode% replaced by Creative.
 */
package jallenia.basicessentials.commands;

import jallenia.basicessentials.BasicEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemodec implements CommandExecutor {
	private BasicEssentials plugin;

	public gamemodec(BasicEssentials plugin) {
		this.plugin = plugin;
						
	}
	/**
	 * Only a console sender gets false, which adds Bukkit's usage text. A player without Basic.Gm
	 * gets the prefixed NoPerms message and true.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		if(!(sender instanceof Player))
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "No Console");
			return false;
		}
		Player jugador = (Player)sender;
		if(!jugador.hasPermission("Basic.Gm")) {
		   jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.NoPerms"))));
		   return true;
		   }else { jugador.setGameMode(GameMode.CREATIVE);
		    // Messages.ChangeGM must exist in the config, because replaceAll is called on the
		    // string that getString returns.
		    jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.ChangeGM").replaceAll("%gamemode%", "Creative"))));
		    
	}
		return true;
}
}
