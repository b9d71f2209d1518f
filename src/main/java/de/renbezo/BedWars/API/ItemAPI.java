/*
 * Builds named ItemStacks. Every builder follows the same path: create the stack, get its meta,
 * set the display name and, where given, the lore, enchantments or data value, then write the meta
 * back with setItemMeta. In the overloads with an int color, that value becomes the stack's
 * damage/data value, which for blocks such as stained clay selects the variant. A single lore
 * string becomes a lore list with one line.
 */
package de.renbezo.BedWars.API;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class ItemAPI
{
	
	public static ItemStack createItem(Material mat, String name, int count, int color){
		// The int is narrowed to short, so values outside the short range wrap.
		ItemStack stack = new ItemStack(mat, count, (short)color);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}
	
	public static ItemStack createItem(Material mat, String name, int count, int color, String info){
		ItemStack stack = new ItemStack(mat, count, (short)color);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(info);
		meta.setLore(lore);
		stack.setItemMeta(meta);
		return stack;
	}
	
	public static ItemStack createItem(Material mat, String name, int count, int color, ArrayList<String> info){
		ItemStack stack = new ItemStack(mat, count, (short)color);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(info);
		stack.setItemMeta(meta);
		return stack;
	}
	
	/**
	 * Changes the given stack in place; any earlier lore is replaced by one line.
	 */
	public static void setName(ItemStack item, String name, String lore){
		// getItemMeta() returns a copy, so the changed meta has to be written back
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> infor = new ArrayList<String>();
		infor.add(lore);
		meta.setLore(infor);
		item.setItemMeta(meta);
	}
	
	public static ItemStack createItem(Material mat, String name, int count, String txt){
		ItemStack stack = new ItemStack(mat, count);
		ItemMeta meta = stack.getItemMeta();
		ArrayList<String> text = new ArrayList<String>();
		text.add(txt);
		meta.setLore(text);
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}
	
	public static ItemStack createItem(Material mat, String name, int count, ArrayList<String> list){
		ItemStack stack = new ItemStack(mat, count);
		ItemMeta meta = stack.getItemMeta();
		meta.setLore(list);
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}
	public static ItemStack createItem(Material mat, String name, int count){
		ItemStack stack = new ItemStack(mat, count);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}
	
	/**
	 * iwi is passed as addEnchant's ignore-level-restriction flag, so true allows levels above the
	 * enchantment's normal maximum.
	 */
	public static ItemStack createItem(Material mat, String name, int count, String txt, Enchantment ech, int stufe, boolean iwi){
		ItemStack stack = new ItemStack(mat, count);
		ItemMeta meta = stack.getItemMeta();
		meta.addEnchant(ech, stufe, iwi);
		ArrayList<String> text = new ArrayList<String>();
		text.add(txt);
		meta.setLore(text);
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}
	
	/**
	 * Every enchantment in the list gets the same level, passed as duration, and level limits are
	 * always ignored.
	 */
	public static ItemStack createItem(Material mat, String name, int count, String txt, ArrayList<Enchantment> ench, int duration, boolean b){
		ItemStack stack = new ItemStack(mat, count);
		ItemMeta meta = stack.getItemMeta();
		for(Enchantment ech : ench){
		meta.addEnchant(ech, duration, true);
		}
		ArrayList<String> text = new ArrayList<String>();
		text.add(txt);
		meta.setLore(text);
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}
	
	/**
	 * level sets the potion's strength tier, and the stack always holds a single potion.
	 */
	public static ItemStack getPotionItemStack(PotionType type, int level, String displayName, String lore) {
		Potion po = new Potion(type, level);
		ItemStack stack = po.toItemStack(1);
		ItemMeta meta = stack.getItemMeta();
		ArrayList<String> lores = new ArrayList<String>();
		lores.add(lore);
		meta.setLore(lores);
		meta.setDisplayName(displayName);
		stack.setItemMeta(meta);
		return stack;
	}
}
