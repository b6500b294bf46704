// Stand-in for the Bukkit API, not the real thing: only the members BasicEssentials and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	String getName();

	boolean hasPermission(String name);

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	PlayerInventory getInventory();

	int getFoodLevel();

	void setFoodLevel(int value);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	void setGameMode(GameMode mode);
}
