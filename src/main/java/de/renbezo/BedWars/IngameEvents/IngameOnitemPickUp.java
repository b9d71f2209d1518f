/*
 * During a round, each clay brick stack being picked up is renamed to a red "Bronze". Other items
 * and other game states are left alone.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class IngameOnitemPickUp implements Listener{
	
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			if (e.getItem().getItemStack().getType() == Material.CLAY_BRICK) {
				ItemStack i = e.getItem().getItemStack();
				ItemMeta iM = i.getItemMeta();
				iM.setDisplayName("§cBronze");
				i.setItemMeta(iM);
			}
		}
	}

}
