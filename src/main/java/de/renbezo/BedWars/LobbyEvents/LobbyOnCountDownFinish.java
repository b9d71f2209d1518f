/*
 * Turns the end of the lobby countdown into the start of a match. It reacts only to a
 * CountDownFinishEvent named "LobbyCD", ignoring case, while the state is LOBBY. It then starts
 * the map's spawners, switches the state to INGAME, starts the game, places the beds and disables
 * ranks before preparing every online player.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.APIIngame;
import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.CountDownFinishEvent;
import de.renbezo.BedWars.API.ScoreboardAPI;
import de.renbezo.BedWars.API.SpawnerAPI;
import de.renbezo.BedWars.API.StatsAPI;
import de.renbezo.BedWars.API.Villagers;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.StatType;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class LobbyOnCountDownFinish implements Listener {
    @EventHandler
    public void onFinish(CountDownFinishEvent e) {
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            if (e.getName().equalsIgnoreCase("LobbyCD")){
                SpawnerAPI.startSpawner(Plugin.getInstance().getMap());
                // The state flips to INGAME before the player loop below, so from here on the
                // LOBBY-guarded listeners stop cancelling damage, hunger, placing and spawns.
                Plugin.getInstance().setGameStat(GameStat.INGAME);
                BedWarsAPI.startGame();
                BedWarsAPI.setBeds();
                de.renbezo.RankAPI.Plugin.getInstance().setDisableRanks(true);
                // Villagers, the healing timer and boots start 40 ticks later, about two seconds
                // at 20 ticks per second, after the player loop below has already run.
                new BukkitRunnable() {
                    public void run() {
                        Villagers.spawnVillagers();
                        API.startTimerHealing();
                        API.startBoots();
                    }
                }.runTaskLater(Plugin.getInstance(), 40L);
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setLevel(0);
                    all.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
                    StatsAPI.addOneToStat(all, StatType.GAMESPLAYED);
                    ScoreboardAPI.createIngameScoreboard(all);
                    APIIngame.joiningame(all);
                    // The shared playing list is fetched, extended with this player and stored
                    // back through the setter on every pass of the loop.
                    ArrayList<Player> pp = Plugin.getInstance().getPlayersPlaying();
                    pp.add(all);
                    Plugin.getInstance().setPlayersplaying(pp);
                }
            }
        }
    }
}
