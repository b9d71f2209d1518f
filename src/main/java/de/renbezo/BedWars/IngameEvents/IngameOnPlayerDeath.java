/*
 * Handles a player's death during a running round. Spectators are only respawned. Anyone else is
 * respawned 8 ticks later at their team spawn with a fresh inventory and, unless they are now a
 * spectator, a kit; the task then either destroys the bed they carried or credits the death and
 * any kill. Before that task runs, a player whose team bed is gone becomes a spectator and leaves
 * the team. When only one team still has players, the win follows 30 ticks later.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.ScoreboardAPI;
import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.API.StatsAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.API.TitleAPI;
import de.renbezo.BedWars.API.WinAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.StatType;
import de.renbezo.BedWars.Team;
import de.renbezo.RankAPI.API.RankAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class IngameOnPlayerDeath implements Listener{
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			Player p = e.getEntity();
			e.setDeathMessage(null);
			// Nothing drops on death, because the delayed task clears the inventory itself.
			e.setKeepInventory(true);
			if (Spectator.isPlayerSpectator(p)) {
				p.spigot().respawn();
				return;
			}
			
			Team t = TeamAPI.getTeam(p);
			
			// The bed check below runs synchronously before this task, so a bedless player is
			// already a spectator when the kit decision is made.
			new BukkitRunnable() {

				@Override
				public void run() {
					p.spigot().respawn();
					e.setKeepInventory(true);
					p.teleport(MapAPI.getTeamSpawn(t, Plugin.getInstance().getMap()));
					p.getInventory().clear();
					API.RemoveArmor(p);
					// A player without a bed is a spectator by now and gets no kit.
					if (!Spectator.isPlayerSpectator(p)) API.addKitThings(p);
					
					// Dying while carrying the bed counts as losing it: the bed is destroyed and
					// every scoreboard rebuilt. The return then skips the kill and death credit.
					if (API.isPlayerBedInventory(p)) {
						Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§6Das Bett von " + TeamAPI.getTeamAsGerman(t) + " §6wurde von " + 
								MapAPI.getTeamPrefix(t) + p.getName() + " §6verloren§6!");
						
						BedWarsAPI.destroyBed(t);
						
						for (Player all : Bukkit.getOnlinePlayers()) {
							ScoreboardAPI.createIngameScoreboard(all);
							if (TeamAPI.getTeam(all) != t) {
								TitleAPI.sendFullTitle(all, 10, 20, 10, TeamAPI.getTeamAsGerman(t), "§7hat sein Bett verloren!");
							} else {
								TitleAPI.sendFullTitle(all, 10, 20, 10, MapAPI.getTeamPrefix(t) + p.getName(), "§6hat das Bett verloren!");
							}
						}
					
					return;
				}
				
				// Only a recorded last damager earns a kill, 20 coins and a kill message;
				// otherwise only the death is counted.
				if (IngameOnDamage.getLastDamager(p) != null) {
					Player damager = IngameOnDamage.getLastDamager(p);
					TitleAPI.sendFullTitle(damager, 10, 20, 10, " §e§a  ", "§a+1 Kill");
					TitleAPI.sendFullTitle(p, 10, 20, 10, "   §a§e   ", "§c+1 Tod");
					RankAPI.addCoins(damager, 20);
					Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + MapAPI.getTeamPrefix(t) + p.getName() + " §7wurde von " +
							MapAPI.getTeamPrefix(TeamAPI.getTeam(damager)) + damager.getName() + " §7getötet.");
					StatsAPI.addOneToStat(p, StatType.DEATHS);
					StatsAPI.addOneToStat(damager, StatType.KILLS);
				} else {
					Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + MapAPI.getTeamPrefix(t) + p.getName() + " §7ist gestorben.");
					StatsAPI.addOneToStat(p, StatType.DEATHS);
					TitleAPI.sendFullTitle(p, 10, 20, 10, " §a§e ", "§c+1 Tod");
				}
				
				
				}
				
			}.runTaskLater(Plugin.getInstance(), 8);
			
			
			

			if (!(BedWarsAPI.isBetExisting(TeamAPI.getTeam(p)))) {
				Spectator.joinSpectator(p);
				// The team list still holds p here because leftTeam runs afterwards. A one-member
				// team gives 1 - 1 = 0 and is announced as wiped out.
				if (TeamAPI.getTeamArrayList(t).size() - 1 <= 0){
					Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() +  "§4Das Team " + TeamAPI.getTeamAsGerman(t) + " §4wurde ausgelöscht!");
				}
				TeamAPI.leftTeam(p);
			if (TeamAPI.getTeamsWithPlayers() == 1) {
				
				new BukkitRunnable() {
					
					@Override
					public void run() {
						p.spigot().respawn();
						WinAPI.win(TeamAPI.getLastTeam());					
					}
				}.runTaskLater(Plugin.getInstance(), 30);
			}
			}
		}
	}

}
