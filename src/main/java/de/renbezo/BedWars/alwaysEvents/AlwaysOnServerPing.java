/*
 * Sets the server-list MOTD, and in two states the shown player limit, from the plugin's current
 * GameStat. WARTUNG is checked first, then LOBBY, then INGAME, and any other state falls through
 * to the restart message.
 */
package de.renbezo.BedWars.alwaysEvents;

import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class AlwaysOnServerPing implements Listener {

    @EventHandler
    public void onPing(ServerListPingEvent e){
        if(Plugin.getInstance().getGameStat() == GameStat.WARTUNG){
            e.setMotd(Plugin.getInstance().getPrefix() + " " + "§cBedWars befindet sich im Wartungsmodus.");
            // The advertised player limit is set to -1 while in WARTUNG.
            e.setMaxPlayers(-1);
        }else{
            if(Plugin.getInstance().getGameStat() == GameStat.LOBBY) {
                e.setMotd("§bBedWars Lobby §8- §7Map§8: §b" + Plugin.getInstance().getMap() + " §8- §bJoine Jetzt!");
                // The lobby limit is the product of the map's two counts, for example 2 and 4
                // giving 8.
                e.setMaxPlayers(MapAPI.getTeamCount(Plugin.getInstance().getMap()) * MapAPI.getTeamsCreated(Plugin.getInstance().getMap()));
            }else {
                if(Plugin.getInstance().getGameStat() == GameStat.INGAME) {
                    e.setMotd("§6BedWars Ingame §8- §7Map§8: §6" + Plugin.getInstance().getMap());
                }else{
                    // Only the MOTD changes here and for INGAME, so the player limit stays as the
                    // event reported it.
                    e.setMotd("§cBedWars wird gleich neustarten. Warte einen moment...");
                }
            }
        }
    }
}
