/*
 * Cancels every block placement while the shared game state is LOBBY; in any other state
 * placements pass through this listener untouched.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class LobbyOnBlockPlace implements Listener {
    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            e.setCancelled(true);
        }
    }
}
