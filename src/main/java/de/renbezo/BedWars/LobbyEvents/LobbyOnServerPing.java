/*
 * Adjusts the server list entry only while the game is in the LOBBY state. The advertised player
 * limit comes from API.getMaxPlayers(), and the German status text switches between a full notice
 * and a join invitation.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class LobbyOnServerPing implements Listener {

    @EventHandler
    public void onPing(ServerListPingEvent e) {
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY) {
            e.setMaxPlayers(API.getMaxPlayers());

            // Only an exact match counts as full, so a player count above the limit still shows
            // the waiting text.
            if (Bukkit.getOnlinePlayers().size() == API.getMaxPlayers()) {
                e.setMotd("§cBedWars ist voll! Warte bis die Runde endet, oder jemand die Lobby verlässt!");
            }

            else {
                e.setMotd("§aBedWars wartet auf Spieler, also kannst du joinen und spielen!");
            }
        }
    }

}
