/*
 * Cancels all entity damage, to players and any other entity alike, while the shared game state is
 * LOBBY; other states are left alone.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class LobbyOnDamage implements Listener {
    @EventHandler
    public void onDamage(EntityDamageEvent e){
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            e.setCancelled(true);
        }
    }
}
