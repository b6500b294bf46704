/*
 * Refills hunger to 20, the full bar, either for the sending player or, when a name is given as
 * the first argument, for that online player. Each branch reads its text from the Messages
 * section, replaces %player% with the affected player's name, puts Messages.Prefix in front,
 * translates & colour codes and sends the result to the sender only.
 */
package jallenia.basicessentials.commands;

import jallenia.basicessentials.BasicEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class feed implements CommandExecutor {
	
	private BasicEssentials plugin;
	
	public feed(BasicEssentials plugin) {
	this.plugin = plugin;
					
}	
	/**
	 * Every path returns true, so Bukkit never sends the usage text for this command.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "No Console");
			return true;
		}
		Player player = (Player)sender;
		if(player.hasPermission("Basic.Feed")) {
			// With no target, a sender already at 20 gets Full-Feed and stops here.
			if(args.length == 0 && player.getFoodLevel() == 20) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Full-Feed").replaceAll("%player%", player.getName()))));
				return true;
			}
			// Reached only when the sender is below 20, because the full case has already
			// returned.
			if(args.length == 0) {
				player.setFoodLevel(20);
				// The Feed, Full-Feed, Feed-Other and Full-Feed-Other keys must exist in the
				// config, because replaceAll is called directly on what getString returns.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Feed").replaceAll("%player%", player.getName()))));
				return true;
			}
			Player target = Bukkit.getPlayer(args[0]);
			// target is not online
			if(target == null) {
				return true;
			}
			// The full check runs before the argument count check, so a full target reports
			// Full-Feed-Other even when extra arguments were given.
			if(target.getFoodLevel() == 20) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Full-Feed-Other").replaceAll("%player%", target.getName()))));
				return true;
			}
			// With two or more arguments and a hungry target, the command ends here without
			// feeding anyone or sending a message.
			if(args.length != 1) {
				return true;
			} else {
				target.setFoodLevel(20);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.Feed-Other").replaceAll("%player%", target.getName()))));
		}
		} else{
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.NoPerms"))));	
		}
		return true;
}
}
