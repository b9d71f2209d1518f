/*
 * During a round, a right-clicked glowstone block acts as a team's mobile bed. On maps whose
 * config enables it, a member of the block's own team gets the bed-set menu. The clicked block is
 * stored per player for the inventory-click listener.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.Config;
import de.renbezo.BedWars.API.InventoryAPI;
import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class IngameOnPlayerInteractBed implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				Block b = e.getClickedBlock();
				Player p = e.getPlayer();
				
				// Spectators have every block right-click cancelled, not only glowstone.
				if (Spectator.isPlayerSpectator(p)) {
					e.setCancelled(true);
					return;
				}
				
				if (b.getType() == Material.GLOWSTONE) {
					if (Config.getBoolean("items." + Plugin.getInstance().getMap() + ".mobileBed")) {
					e.setCancelled(true);
					if (BedWarsAPI.getTeamOfBed(b.getLocation()) == TeamAPI.getTeam(p)) {
						IngameOnInventoryClickEvent.BlockAndPlayers.put(p, b);
						InventoryAPI.openBedSets(p, BedWarsAPI.getTeamOfBed(e.getClickedBlock().getLocation()));
					}
				} else {
					p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDas Mobile Bett ist für diese Map deaktiviert.");
				}
				}
			}
		}
	}
}
