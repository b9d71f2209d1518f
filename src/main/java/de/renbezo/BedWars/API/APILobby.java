/*
 * Puts the lobby items into a player's hotbar: the team item in slot 0 and the leave item in slot
 * 8. The kits.enabled config flag then picks the rest: either a kit item in slot 3 with a nick
 * toggle in slot 5, or one auto-nick item in slot 4.
 */
package de.renbezo.BedWars.API;

import de.renbezo.RankAPI.API.AutoNickAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class APILobby {
	
	public static void addLobbyItems(Player p){
		
		p.getInventory().setItem(0, ItemAPI.createItem(Material.STAINED_CLAY, "§aTeams", 1));
		p.getInventory().setItem(8, ItemAPI.createItem(Material.FIREWORK, "§cBedWars Verlassen", 1));
		if(Config.getBoolean("kits.enabled")){
		p.getInventory().setItem(3, ItemAPI.createItem(Material.ANVIL, "§cBedWars Kits", 1));
		// The toggle label shows the player's current nick state.
		if (AutoNickAPI.isPlayerNicked(p)){
			p.getInventory().setItem(5, ItemAPI.createItem(Material.NAME_TAG, "§7Nick§8: §aAn", 1));
		}else{
			p.getInventory().setItem(5, ItemAPI.createItem(Material.NAME_TAG, "§7Nick§8: §cAus", 1));

		}
		}else {
			 // Without kits, the label colour shows only whether the player has the gameapi.nick
			 // permission.
			 if (p.hasPermission("gameapi.nick")) {
		          p.getInventory().setItem(4, ItemAPI.createItem(Material.NAME_TAG, "§aAutomatisches Nicken", 1));
		        } else {
		          p.getInventory().setItem(4, ItemAPI.createItem(Material.NAME_TAG, "§cAutomatisches Nicken", 1));
		        }
		}
	}

}
