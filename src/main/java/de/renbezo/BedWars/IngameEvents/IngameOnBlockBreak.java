/*
 * Handles bed destruction during the INGAME state, where beds are glowstone blocks that BedWarsAPI
 * maps to a team. A valid break by an opposing player adds a stat, announces it, marks the bed
 * destroyed, pays 150 coins, clears the block and refreshes every player's scoreboard and title.
 * The location is kept in brokenBeds so setBeds can later place bed blocks there again.
 * Spectators, own-team breaks and beds whose team no longer has a bed are cancelled.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.ScoreboardAPI;
import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.API.StatsAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.API.TitleAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.StatType;
import de.renbezo.BedWars.Team;
import de.renbezo.RankAPI.API.RankAPI;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class IngameOnBlockBreak implements Listener {

	/**
	 * Locations of every bed broken, in break order; nothing here removes entries, so setBeds
	 * restores all of them.
	 */
	public static ArrayList<Location> brokenBeds = new ArrayList<Location>();

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Block b = e.getBlock();
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			if (Spectator.isPlayerSpectator(e.getPlayer())) {
				e.setCancelled(true);
				return;
			}

			// Only glowstone counts as a bed; every other block type falls through without any
			// action from this listener.
			if (b.getType() == Material.GLOWSTONE) {

				// A null team means the glowstone is not a registered bed and goes to the
				// build-list check below.
				if (BedWarsAPI.getTeamOfBed(b.getLocation()) != null) {

					Team t = BedWarsAPI.getTeamOfBed(b.getLocation());
					Player p = e.getPlayer();

					// A team whose bed is already gone cannot lose it twice, so such a break is
					// cancelled instead of counted again.
					if (BedWarsAPI.isBetExisting(t)) {
						if (TeamAPI.getTeam(p) == t) {
							p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu kannst nicht dein eigenes Bett abbauen ;)");
							e.setCancelled(true);
							return;
						}

						StatsAPI.addOneToStat(p, StatType.BEDDESTROYED);

						Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§6Das Bett von "
								+ TeamAPI.getTeamAsGerman(t) + " §6wurde von "
								+ MapAPI.getTeamPrefix(TeamAPI.getTeam(p)) + p.getName() + " §6abgebaut!");
						brokenBeds.add(e.getBlock().getLocation());
						BedWarsAPI.destroyBed(t);
						RankAPI.addCoins(p, 150);

						// The block is cleared directly here while the event stays uncancelled.
						e.getBlock().setType(Material.AIR);

						// Every scoreboard is rebuilt so the lost bed shows for everyone; members
						// of the team get the "your bed" title, all others get the team's name.
						for (Player all : Bukkit.getOnlinePlayers()) {
							ScoreboardAPI.createIngameScoreboard(all);
							if (TeamAPI.getTeam(all) != t) {
								TitleAPI.sendFullTitle(all, 10, 20, 10, TeamAPI.getTeamAsGerman(t),
										"§7hat kein Bett mehr!");
							} else {
								TitleAPI.sendFullTitle(all, 10, 20, 10, "§6Dein Bett", "§6wurde zerstört!");
							}
						}

						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§a+1 §7Bettzerstörung");
						return;
					} else {
						e.setCancelled(true);
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDieses Bett darfst du nicht abbauen!");
					}

				} else {

					// Unregistered glowstone may only be removed by players in the build list;
					// anyone else is cancelled and told the block's type.
					if (Plugin.getInstance().getInBuild().contains(e.getPlayer())) {
						return;
					} else {
						e.setCancelled(true);
						e.getPlayer().sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du darfst dises §cBett §e"
								+ e.getBlock().getType() + " §7nicht entfernen!");
					}
				}

			}
		}
	}

	/**
	 * Sets every stored location to BED_BLOCK; the list is not cleared here, so a second call
	 * rewrites the same blocks.
	 */
	public static void setBeds() {
		for (int i = 0; i < brokenBeds.size(); i++) {
			Location bed = brokenBeds.get(i);
			bed.getWorld().getBlockAt(bed).setType(Material.BED_BLOCK);
		}
	}

}
