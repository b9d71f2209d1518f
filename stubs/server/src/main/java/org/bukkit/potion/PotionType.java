// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.potion;

/** Potion kinds with their item data values. */
public enum PotionType {
	SPEED(2), JUMP(11), STRENGTH(9);

	final int damage;

	PotionType(int damage) {
		this.damage = damage;
	}
}
