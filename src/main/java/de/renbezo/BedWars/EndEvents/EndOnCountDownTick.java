/*
 * Drives the end-of-round effects on each tick of the "EndCountDown" countdown in the END state.
 * Every tick sets each online player's level to the remaining time and spawns a firework at their
 * location. At 27 all players get a title naming the last remaining team as winner, and on
 * announcement ticks a restart notice is broadcast with an anvil sound.
 */
package de.renbezo.BedWars.EndEvents;

import de.renbezo.BedWars.API.CountDownTickEvent;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.API.TitleAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EndOnCountDownTick implements Listener {

	/*
	 * Bei jedem Tick des End-Countdowns: Level, Feuerwerk, Siegertitel und Restart-Ankuendigung.
	 */
	
	
	@EventHandler
	public void onTick(CountDownTickEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.END) {
			if (e.getName().equalsIgnoreCase("EndCountDown")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.setLevel(e.getTime());
					all.getWorld().spawnEntity(all.getLocation(), EntityType.FIREWORK);
				}
				if (e.getTime() == 27) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						TitleAPI.sendFullTitle(all, 15, 30, 15, " " + TeamAPI.getTeamAsGerman(TeamAPI.getLastTeam())+ " ",
								"§7hat gewonnen!");
					}
				}

				// The <= 3 branch covers 3, 2, 1 and any lower value the countdown reaches, so the
				// last seconds are announced on every tick, while higher values only trigger at
				// 30, 20 and 10.
				if (e.getTime() == 30 || e.getTime() == 20 || e.getTime() == 10 || e.getTime() <= 3) {
					Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§cDer Server restartet in §e"
							+ e.getTime() + " §cSekunden");
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.playSound(all.getLocation(), Sound.ANVIL_USE, 10, 10);
					}
				}

			}
		}
	}
	
	
}
