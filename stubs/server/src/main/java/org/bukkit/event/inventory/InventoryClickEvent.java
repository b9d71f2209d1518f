// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory top, clicked;
	private final int slot;

	public InventoryClickEvent(Player who, Inventory top, Inventory clicked, int slot) {
		this.who = who;
		this.top = top;
		this.clicked = clicked;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	/** The top inventory of the open view. */
	public Inventory getInventory() {
		return top;
	}

	/** Null for a click outside the window. */
	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getSlot() {
		return slot;
	}

	/** An AIR stack for an empty slot, null for a click outside the window. */
	public ItemStack getCurrentItem() {
		if (clicked == null) return null;
		ItemStack item = clicked.getItem(slot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
