/*
 * Anyone joining during a round is made a spectator, with the join message hidden and a notice
 * sent.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.API.TablistAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class IngameOnPlayerJoin implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			e.setJoinMessage(null);
			Player p = e.getPlayer();
			
			// Each online player, the newcomer included, gets their tablist names set from their
			// own team before the newcomer enters spectator mode.
			for(Player all : Bukkit.getOnlinePlayers()) {
				TablistAPI.setTablistNames(all, TeamAPI.getTeam(all));
			}
			
			p.sendMessage(Plugin.getInstance().getPrefix() + " "
					+ "§eDu bist ein Zuschauer, du kannst das Spiel beobacheten, aber kannst nicht eingreifen!");
			Spectator.joinSpectator(p);
		}
	}
}
