/*
 * Runs two movement effects during INGAME. A player wearing boots with a set display name who
 * sneaks over air gets a sandstone block under their feet that turns back to air 30 ticks later. A
 * player stepping on a gold plate registered as another team's mine is launched upward, the plate
 * is removed and the placing team is warned.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class IngameOnMove implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			Player p = e.getPlayer();
			if (p.getInventory().getBoots() != null)
				if ("§d§lSchuhe des Weges".equalsIgnoreCase(p.getInventory().getBoots().getItemMeta().getDisplayName())) {
					// The block one below the feet is checked on every move, so sneaking along
					// over a gap lays a path that vanishes behind the player.
					final Block b = p.getLocation().subtract(0.0D, 1.0D, 0.0D).getBlock();
					if (b.getType() == Material.AIR)
						if (p.isSneaking()) {
							b.setType(Material.SANDSTONE);
							// Each player UUID gets a boots entry of 100 only once; this listener
							// never changes the value afterwards.
							if (!API.getPlayerAndBoots().containsKey(p.getUniqueId().toString()))
								API.getPlayerAndBoots().put(p.getUniqueId().toString(), 100);
							(new BukkitRunnable() {
								public void run() {
									b.setType(Material.AIR);
								}
							}).runTaskLater(Plugin.getInstance(), 30L);
						}
				}

			if (p.getLocation().getBlock().getType() == Material.GOLD_PLATE) {
				if (IngameOnBlockPlace.mines.containsKey(p.getLocation().getBlock())) {
					if (TeamAPI.getTeam(p) != IngameOnBlockPlace.getMinePlacedTeam(p.getLocation().getBlock())) {

						// Setting the upward part of the view direction to 1.8 throws the player
						// up while keeping their horizontal heading.
						p.setVelocity(p.getLocation().getDirection().setY(1.8D));
						p.getLocation().getBlock().setType(Material.AIR);
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu wurdest von einer Mine erwischt.");
						// The mines entry is not removed when the plate turns to air, so this
						// lookup still finds the placing team for the warning.
						Plugin.getInstance().sendTeamMessage(
								IngameOnBlockPlace.getMinePlacedTeam(p.getLocation().getBlock()),
								Plugin.getInstance().getPrefix() + " "
										+ "§c§lAchtung§7: Ein spieler ist auf eine eurer Minen getreten!");
					}
				}

			}

		}
	}

}
