/*
 * On join, clears the player's chat, sends them two notices, and replaces the default join message
 * with a broadcast announcing them.
 */
package de.renbezo.BedWars.alwaysEvents;

import de.renbezo.BedWars.API.API;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NoGameAPIJoinEvent implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        API.clearChat(p);
        p.sendMessage("§8❘ §6BedWars §8▶ §cEs wurde keine GameAPI gefunden. Bitte installiere sie damit BedWars funktionieren kann!");
        p.sendMessage("§8❘ §6BedWars §8▶ §7Download: §ehttps://plugins.example/product/gameapi-v-19");
        // Setting this to null hides the standard join message, so only the broadcast below
        // announces the player.
        e.setJoinMessage(null);
        Bukkit.broadcastMessage("§8❘ §6BedWars §8▶ §3" + p.getName() + " §7hat den Server betreten.");
    }

}
