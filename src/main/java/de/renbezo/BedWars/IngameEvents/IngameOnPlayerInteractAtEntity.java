/*
 * During a round, right-clicking a villager opens the shop for a non-spectator, and the cancel
 * suppresses the villager's own interaction. Spectators' clicks pass through untouched.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.InventoryAPI;
import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class IngameOnPlayerInteractAtEntity implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			if (Spectator.isPlayerSpectator(p)) {
				return;
			}
			
			if (e.getRightClicked().getType() == EntityType.VILLAGER) {
				e.setCancelled(true);
				// Closing whatever is open first lets the shop inventory replace it.
				p.closeInventory();
				InventoryAPI.openShop(p);
			}
		}
	}
}
