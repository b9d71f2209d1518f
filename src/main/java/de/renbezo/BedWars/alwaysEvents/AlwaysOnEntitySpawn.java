/*
 * Cancels the spawning of every entity except players, villagers and dropped items, so the rest
 * never enter a world.
 */
package de.renbezo.BedWars.alwaysEvents;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class AlwaysOnEntitySpawn implements Listener {
    @EventHandler
    public void onEntitySpawn(EntitySpawnEvent e){
        Entity ent = e.getEntity();
        // Each allowed type must differ here before the spawn is cancelled.
        if(ent.getType() != EntityType.PLAYER && ent.getType() != EntityType.VILLAGER && ent.getType() != EntityType.DROPPED_ITEM) {
            e.setCancelled(true);
        }
    }
}
