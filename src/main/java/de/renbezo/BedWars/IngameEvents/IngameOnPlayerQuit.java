/*
 * When a round player leaves mid-game, everyone is told and the player is taken out of their team.
 * If only one team still has players, that team wins at once. The quit message is hidden for every
 * leaver.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.API.WinAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class IngameOnPlayerQuit implements Listener{

	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			Player p = e.getPlayer();
			if (Plugin.getInstance().getPlayersPlaying().contains(p)) {
				e.setQuitMessage(null);
				Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " "
						+ MapAPI.getTeamPrefix(TeamAPI.getTeam(p)) + p.getName() + " §6hat die Runde verlassen.");
				// Both removals run before the team count, so the leaver is not counted. With two
				// teams, if the last member of one leaves, the count is 1 and the other team wins.
				ArrayList<Player> teamOfPlayer = TeamAPI.getTeamArrayList(TeamAPI.getTeam(p));
				teamOfPlayer.remove(p);
				TeamAPI.leftTeam(p);
				if (TeamAPI.getTeamsWithPlayers() == 1) {
					WinAPI.win(TeamAPI.getLastTeam());
					return;
			}
		} else {
			e.setQuitMessage(null);
		}
	}
}
}
