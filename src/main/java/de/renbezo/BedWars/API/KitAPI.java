/*
 * Records which kit each player bought, keyed by the Player object. A purchase closes the player's
 * inventory, sends a message with the price and puts a paper item named after the kit in slot 4.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class KitAPI {
	
	private static HashMap<Player, String> kits = new HashMap<Player, String>();
	
	public static void setKit(Player p, String kit,  String price){
		if(kits.containsKey(p)){
			kits.remove(p);
		}
		kits.put(p, kit);
		p.closeInventory();
		p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du hast das Kit §e" + kit + " §7für §e" + price + " §7Coins gekauft.");
		p.getInventory().setItem(4, ItemAPI.createItem(Material.PAPER, "§6" + kit, 1));
	}
	/**
	 * Returns null for a player who has not bought a kit.
	 */
	public static String getKit(Player p){
		return kits.get(p);
	}

}
