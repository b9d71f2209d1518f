// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE, ARROW_INFINITE, ARROW_KNOCKBACK, DAMAGE_ALL, DAMAGE_UNDEAD, DURABILITY, KNOCKBACK,
	PROTECTION_ENVIRONMENTAL, PROTECTION_EXPLOSIONS, PROTECTION_PROJECTILE;
}
