/*
 * Handles use of the lobby hotbar items while the state is LOBBY: the "§aTeams" clay opens the
 * team selector for the current map, the name tag toggles automatic nicking, and an anvil opens
 * the kit menu.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.API.InventoryAPI;
import de.renbezo.BedWars.API.ItemAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.RankAPI.API.AutoNickAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class LobbyOnInteract implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            // Empty hands and items without meta return early, so the display-name checks below
            // only run on items that have meta.
            if (e.getItem() == null){ return; }
            if (!e.getItem().hasItemMeta()){ return; }
            if (e.getItem().getType() == Material.STAINED_CLAY && e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTeams")){
                InventoryAPI.openTeamInventory(p, Plugin.getInstance().getMap());
            }else if (e.getItem().getType() == Material.NAME_TAG && e.getItem().getItemMeta().getDisplayName().contains("Automatisches Nicken")){
                if (AutoNickAPI.isPlayerNicked(p)){
                    AutoNickAPI.unnick(p);
                    p.getInventory().setItem(4,ItemAPI.createItem(Material.NAME_TAG, "§aAutomatisches Nicken",1));
                }else{
                    AutoNickAPI.autoNick(p);
                    p.getInventory().setItem(4,ItemAPI.createItem(Material.NAME_TAG, "§cAutomatisches Nicken",1));
                }
            }else if (e.getItem().getType() == Material.ANVIL){
                InventoryAPI.openKits(p);
            }
        }
    }
}
