// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** A dropped item lying in the world. */
public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location loc, ItemStack stack) {
		super(EntityType.DROPPED_ITEM, loc);
		this.stack = stack;
	}

	/** The live stack: changes to it show when it is picked up. */
	public ItemStack getItemStack() {
		return stack;
	}

	public String toString() {
		return super.toString() + " " + stack;
	}
}
