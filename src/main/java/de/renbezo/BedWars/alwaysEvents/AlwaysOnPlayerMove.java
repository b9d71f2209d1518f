/*
 * Each player move resets every loaded world's time to 0, so time stays at that value while anyone
 * moves.
 */
package de.renbezo.BedWars.alwaysEvents;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class AlwaysOnPlayerMove implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e){
        for(World w : Bukkit.getWorlds()){
            w.setTime(0);
        }
    }
}
