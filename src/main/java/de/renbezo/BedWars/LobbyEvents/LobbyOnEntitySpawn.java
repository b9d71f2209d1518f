/*
 * Limits spawns in the lobby: while the state is LOBBY, anything other than a player or villager
 * is cancelled, but an entity with a custom name is uncancelled here whatever its type.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class LobbyOnEntitySpawn implements Listener {
    @EventHandler
    public void onSpawn(EntitySpawnEvent e){
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            if (e.getEntity().getType() != EntityType.PLAYER && e.getEntity().getType() != EntityType.VILLAGER){
                e.setCancelled(true);
            }
            if (e.getEntity().getCustomName() != null){
                e.setCancelled(false);
            }
        }
    }
}
