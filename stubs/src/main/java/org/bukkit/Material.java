// Stand-in for the Bukkit API, not the real thing: only the members BasicEssentials and the stand-in server call.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GLASS, PUMPKIN, DIAMOND_HELMET, DIAMOND_SWORD
}
