package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class IngameOnPlayerDropItemEvent implements Listener{

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			Player p = e.getPlayer();
			// While isPlayerBedInventory holds, the carried bed cannot be dropped.
			if (e.getItemDrop().getItemStack().getType() == Material.BED) {
				if (API.isPlayerBedInventory(e.getPlayer())) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(Plugin.getInstance().getPrefix()
						+ " " + "§cDu kannst dein Bett nicht fallen lassen..");
				}
			}
			// This runs after the bed check, so a spectator's drop is always cancelled,
			// whatever the item.
			if (Spectator.isPlayerSpectator(p)) {
				e.setCancelled(true);
				return;
			}
		}
	}
}
