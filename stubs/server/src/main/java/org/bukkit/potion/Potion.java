// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
	private final PotionType type;
	private final int level;

	public Potion(PotionType type, int level) {
		this.type = type;
		this.level = level;
	}

	/** Level 2 sets the tier bit of the data value. */
	public ItemStack toItemStack(int amount) {
		return new ItemStack(Material.POTION, amount, (short) (type.damage | (level > 1 ? 32 : 0)));
	}
}
