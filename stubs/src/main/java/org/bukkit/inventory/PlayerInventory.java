// Stand-in for the Bukkit API, not the real thing: only the members BasicEssentials and the stand-in server call.
package org.bukkit.inventory;

public interface PlayerInventory {
	ItemStack getHelmet();

	void setHelmet(ItemStack helmet);
}
