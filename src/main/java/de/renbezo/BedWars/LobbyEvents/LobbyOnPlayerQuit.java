/*
 * When a player leaves during LOBBY, replaces the default quit message with a prefixed broadcast,
 * refreshes every online player's lobby scoreboard, and removes the leaving player from their team
 * if they had one.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.API.ScoreboardAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LobbyOnPlayerQuit implements Listener {
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            e.setQuitMessage(null);
            Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§3" + p.getName() + " §7hat den Server verlassen.");
            for (Player all : Bukkit.getOnlinePlayers()){
                ScoreboardAPI.addLobbyScoreboard(all);
            }
            // leftTeam is only called when a team is assigned, so a player who never got a team
            // skips it.
            if (TeamAPI.getTeam(p) != null){
                TeamAPI.leftTeam(p);
            }
        }
    }
}
