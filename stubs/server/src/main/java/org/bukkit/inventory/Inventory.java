// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** Slots hold live stacks; an empty slot holds null. */
public class Inventory {
	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	/** The title. */
	public String getName() { return name; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }

	/** Stores a copy; AIR empties the slot. */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/** Merges into similar stacks up to 64, then fills free slots; returns what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < stacks.length; i++) {
			int amount = stacks[i].getAmount();
			for (int s = 0; s < getSize() && amount > 0; s++) {
				if (stacks[i].isSimilar(items[s]) && items[s].getAmount() < 64) {
					int moved = Math.min(amount, 64 - items[s].getAmount());
					items[s].setAmount(items[s].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int s = 0; s < getSize() && amount > 0; s++) {
				if (items[s] == null) {
					items[s] = stacks[i].clone();
					items[s].setAmount(Math.min(64, amount));
					amount -= items[s].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = stacks[i].clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	/** The first slot holding a stack equal to the given one, or -1. */
	public int first(ItemStack item) {
		for (int s = 0; s < getSize(); s++) {
			if (item.equals(items[s])) return s;
		}
		return -1;
	}

	public boolean contains(Material type) {
		return contains(type, 1);
	}

	/** Counts the type over all stacks. */
	public boolean contains(Material type, int amount) {
		int count = 0;
		for (ItemStack item : items) {
			if (item != null && item.getType() == type) count += item.getAmount();
		}
		return count >= amount;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
