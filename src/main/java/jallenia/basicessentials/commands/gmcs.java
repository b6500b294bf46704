/*
 * Sets the sending player's game mode from a short code in the first argument: c or 1 gives
 * Creative and s or 0 gives Survival, matched ignoring case. It uses the same Basic.Gm permission
 * as gamemodec and gamemodes and confirms through the ChangeGM config message. Only args[0] is
 * read, so trailing arguments are ignored.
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

public class gmcs implements CommandExecutor {
	
	private BasicEssentials plugin;
	
	public gmcs(BasicEssentials plugin) {
		this.plugin = plugin;
						
	}
	/**
	 * Returns true only after a successful change or a missing permission. Console senders, a
	 * missing code and an unknown code all return false.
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
		   }
		// With no code, this prompt is sent and the block below is skipped, so control drops
		// through to the final return.
		if(args.length == 0) {
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.RED + "Pls Set Gamemode"));
		}
			
			// The %gamemode% text differs by alias: c gives Creative, 1 gives CREATIVE, and both s
			// and 0 give SURVIVAL. For example, an argument of C sets Creative and shows Creative,
			// because equalsIgnoreCase accepts either case.
			if(args.length > 0) {
				if(args[0].equalsIgnoreCase("c")) {
					jugador.setGameMode(GameMode.CREATIVE);
					jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.ChangeGM").replaceAll("%gamemode%", "Creative"))));
					return true;
				} else if(args[0].equalsIgnoreCase("s")) {
					jugador.setGameMode(GameMode.SURVIVAL);
					jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.ChangeGM").replaceAll("%gamemode%", "SURVIVAL"))));
					return true;
				} else if(args[0].equalsIgnoreCase("1")) {
					jugador.setGameMode(GameMode.CREATIVE);
					jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.ChangeGM").replaceAll("%gamemode%", "CREATIVE"))));
					return true;
				} else if(args[0].equalsIgnoreCase("0")) {
					jugador.setGameMode(GameMode.SURVIVAL);
					jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.ChangeGM").replaceAll("%gamemode%", "SURVIVAL"))));
					return true;
					} else {
						// An unknown code such as 2 changes nothing and gets this message before
						// the false return.
						jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.RED + "Invalid Gamemode"));
					}
			}
		// A missing or invalid mode returns false, so Bukkit sends the usage text after its message.
		return false;
}
}
