package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.ItemAPI;
import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class IngameOnItemPickUpEvent implements Listener {

	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e) {

		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			Player p = e.getPlayer();
			Item i = e.getItem();

			// Spectators never pick anything up.
			if (Spectator.isPlayerSpectator(p)) {
				e.setCancelled(true);
			} else {
				// Clay is swapped for a named team clay stack of the same amount. The pickup is
				// cancelled so the original stack is not added too, and the item is taken off the ground.
				if (e.getItem().getItemStack().getType() == Material.STAINED_CLAY) {
					p.getInventory().addItem(new ItemStack[] {
							ItemAPI.createItem(Material.STAINED_CLAY,
									MapAPI.getTeamPrefix(TeamAPI.getTeam(p)) + "Teamsteine",
									i.getItemStack().getAmount()) });
					e.setCancelled(true);
					i.remove();
				}
			}
		}
	}

}
