/*
 * Ends a round for the winning team. It switches the game to END with a new end countdown of 30,
 * turns ranks back on, stops spawners and removes entities. It then shows spectators again,
 * rewards the winners, and sends everyone to the lobby with a cleared inventory, a fresh
 * scoreboard, rank tab names, full health and a win message. Placed blocks are reset last.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.IngameEvents.IngameOnBuild;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.StatType;
import de.renbezo.BedWars.Team;
import de.renbezo.RankAPI.API.AutoNickAPI;
import de.renbezo.RankAPI.API.RankAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class WinAPI {

	public static void win(Team t) {
		Plugin.getInstance().setGameStat(GameStat.END);
		
		CountDown cd = new CountDown(30, "EndCountDown");
		Plugin.getInstance().setEndCD(cd);
		
		de.renbezo.RankAPI.Plugin.getInstance().setDisableRanks(false);
		
		SpawnerAPI.stopSpawner();
		API.killEntities();
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			// Every spectator is shown to every online player, undoing the hiding done when they
			// became spectators.
			for(Player spec : Spectator.getSpectator()) {
				all.showPlayer(spec);
			}
			
			all.setAllowFlight(false);
			all.setFlying(false);
		}
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			// Only online members of the winning team get a win stat and the configured
			// coinsforwin coins.
			if(TeamAPI.getTeam(all) != null && TeamAPI.getTeam(all) == t) {
				StatsAPI.addOneToStat(all, StatType.WINS);
				RankAPI.addCoins(all, Config.getInt("coinsforwin"));
			}
		}
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.teleport(Locations.getLocation("Lobbyspawn"));
			
			all.getInventory().clear();
			all.getInventory().setArmorContents(null);
			
			// A new empty scoreboard drops the round's sidebar and team display for this player.
			all.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			
			if(AutoNickAPI.isPlayerNicked(all)) {
				AutoNickAPI.unnick(all);
			}
			
			de.renbezo.RankAPI.API.TablistAPI.setTablistNames(all, RankAPI.getRank(all));
			
			API.spawnStats(all);
			
			all.setHealth(20D);
			all.setMaxHealth(20D);
			
			all.sendMessage(" ");
			all.sendMessage(" ");
			all.sendMessage("       " + TeamAPI.getTeamAsGerman(t) + " §6hat gewonnen!  ");
			all.sendMessage(" ");
			all.sendMessage(" ");
		}
		
		IngameOnBuild.resetPlacedBlocks();
	}
	
}
