// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }

	/** A copy, null for AIR; a SKULL_ITEM gives a SkullMeta. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) return null;
		if (meta != null) return meta.clone();
		return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/** True once a name, lore or enchantment is set. */
	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	/** Same type, durability and meta; the amount may differ. */
	public boolean isSimilar(ItemStack o) {
		return o != null && o.type == type && o.durability == durability && hasItemMeta() == o.hasItemMeta() && (!hasItemMeta() || meta.equals(o.meta));
	}

	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}

	public boolean equals(Object o) {
		return o instanceof ItemStack && ((ItemStack) o).amount == amount && isSimilar((ItemStack) o);
	}

	public int hashCode() {
		return Objects.hash(type, amount, durability);
	}

	public String toString() {
		return type + " x" + amount + (durability != 0 ? ":" + durability : "") + (hasItemMeta() ? " " + meta : "");
	}
}
