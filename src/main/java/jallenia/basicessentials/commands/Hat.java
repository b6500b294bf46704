/*
 * Swaps the item a player holds with the one in their helmet slot, so any held item can be worn,
 * since its type is only checked against AIR. Messages come from the config's Messages section,
 * with Messages.Prefix in front of most of them and & codes turned into colours.
 */
package jallenia.basicessentials.commands;

import jallenia.basicessentials.BasicEssentials;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Hat implements CommandExecutor {

	private BasicEssentials plugin;
	
	public Hat(BasicEssentials plugin)  {
		this.plugin = plugin;
	}
	
	/**
	 * Every path returns true, including the console case, so Bukkit never adds the usage text for
	 * this command.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "No Console");
			return true;
		}
		Player player = (Player)sender;
		if(player.hasPermission("basic.hat")) {
			// The swap runs only with no arguments. Any argument gets the prefixed NoPerms message
			// instead, while a sender lacking basic.hat gets NoPerms without the prefix.
			if(args.length == 0) {
				ItemStack hand = player.getItemInHand();
				ItemStack helmet = player.getInventory().getHelmet();
				// An empty hand, whether null or AIR, gets the No Air message and leaves both
				// slots unchanged.
				if(hand != null && hand.getType() != Material.AIR) {
					player.getInventory().setHelmet(hand);
					// The old helmet, if any, goes back to the hand that the new one came from.
					player.setItemInHand(helmet);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix") + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Hat-Apply"))));
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.AQUA + ChatColor.translateAlternateColorCodes('&',"&cNo Air")));
					return true;
				}
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Prefix")+ ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Messages.NoPerms"))));	
				return true;
			}
		}else {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.NoPerms")));
		}
		return true;
	}

}
