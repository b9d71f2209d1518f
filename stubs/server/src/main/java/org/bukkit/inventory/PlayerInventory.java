// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.inventory;

/** 36 slots plus four armour slots and the held hotbar slot. */
public class PlayerInventory extends Inventory {
	private final Inventory armor = new Inventory(4, "armor");
	private int held;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public int getHeldItemSlot() { return held; }
	public void setHeldItemSlot(int slot) { held = slot; }
	public ItemStack getBoots() { return armor.getItem(0); }
	public ItemStack getLeggings() { return armor.getItem(1); }
	public ItemStack getChestplate() { return armor.getItem(2); }
	public ItemStack getHelmet() { return armor.getItem(3); }
	public void setBoots(ItemStack item) { armor.setItem(0, item); }
	public void setLeggings(ItemStack item) { armor.setItem(1, item); }
	public void setChestplate(ItemStack item) { armor.setItem(2, item); }
	public void setHelmet(ItemStack item) { armor.setItem(3, item); }

	/** Null empties all four. */
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) armor.setItem(i, items == null ? null : items[i]);
	}
}
