/*
 * Freezes hunger in the lobby by cancelling every food level change while the shared game state is
 * LOBBY.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class LobbyOnFoodLevelChange implements Listener {
    @EventHandler
    public void onChange(FoodLevelChangeEvent e){
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            e.setCancelled(true);
        }
    }
}
