/*
 * Handles clicks in the lobby's kit and team menus while the state is LOBBY. Survival-mode players
 * cannot move items at all, while other game modes keep normal inventory behaviour. The kit menu
 * is recognised by the clicked inventory's title and sells three kits for coins from RankAPI. The
 * team menu is recognised by the open inventory's title and moves the player into the team whose
 * clay color matches the clicked item, then lists that team's members.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.API.KitAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;
import de.renbezo.RankAPI.API.RankAPI;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class LobbyOnInventoryClick implements Listener {
    @EventHandler
    public void onClick(InventoryClickEvent e){
        Player p = (Player) e.getWhoClicked();
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            // Cancelling happens before any menu check, so in survival the click is blocked even
            // when it buys a kit or picks a team.
            if (p.getGameMode() == GameMode.SURVIVAL){
                e.setCancelled(true);
            }
            // A null current item ends handling, since every check below reads it.
            if (e.getCurrentItem() == null){ return; }
            // The kit menu is matched on the clicked inventory's name, ignoring case; the item's
            // material selects the kit: clay costs 500, iron ingot 1000 and gold ingot 1500.
            if (e.getClickedInventory().getName().equalsIgnoreCase("§cWähle ein Kit!")){
                if (e.getCurrentItem().getType() == Material.STAINED_CLAY){
                    // Coins are checked first and removed after setKit; with exactly 500 coins the
                    // Stone kit is bought and the balance drops to 0, while with 499 the player
                    // gets the message and the menu closes.
                    if (RankAPI.getCoins(p) >= 500){
                        KitAPI.setKit(p, "Stone", "500");
                        RankAPI.removeCoins(p, 500);
                    }else {
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu hast du wenig Coins");
                        p.closeInventory();
                    }
                }else if (e.getCurrentItem().getType() == Material.IRON_INGOT){
                    if (RankAPI.getCoins(p) >= 1000){
                        KitAPI.setKit(p, "Iron", "1000");
                        RankAPI.removeCoins(p, 1000);
                    }else {
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu hast du wenig Coins");
                        p.closeInventory();
                    }
                }else if (e.getCurrentItem().getType() == Material.GOLD_INGOT){
                    if (RankAPI.getCoins(p) >= 1500){
                        KitAPI.setKit(p, "Gold", "1500");
                        RankAPI.removeCoins(p, 1500);
                    }else {
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu hast du wenig Coins");
                        p.closeInventory();
                    }
                }
            }
            // The team menu is matched on the top inventory's name rather than the clicked one, so
            // a click in the player's own inventory below it also counts.
            if (e.getInventory().getName().equalsIgnoreCase("§aTeams")){
                // The durability is the stained-clay color: 11 blue, 14 red, 5 green, 4 yellow;
                // any other value changes nothing.
                if (e.getCurrentItem().getDurability() == 11){
                    // A player already in the chosen team only gets a message, and the menu stays
                    // open.
                    if (TeamAPI.getTeam(p) == Team.BLUE){
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu bsit bereits in diesem Team.");
                        return;
                    }
                    TeamAPI.setTeam(p, Team.BLUE);
                    p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du spielst in Team §9Blau §7mit§8:");
                    p.closeInventory();
                    for (Player ps : TeamAPI.getTeamArrayList(Team.BLUE)){
                        p.sendMessage(Plugin.getInstance().getPrefix()+ " " + "§7• §a" +ps.getName());
                    }
                }else if (e.getCurrentItem().getDurability() == 14){
                    if (TeamAPI.getTeam(p) == Team.RED){
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu bsit bereits in diesem Team.");
                        return;
                    }
                    TeamAPI.setTeam(p, Team.RED);
                    p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du spielst in Team §cRot §7mit§8:");
                    p.closeInventory();
                    for (Player ps : TeamAPI.getTeamArrayList(Team.RED)){
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7• §a" +ps.getName());
                    }
                }else if (e.getCurrentItem().getDurability() == 5){
                    if (TeamAPI.getTeam(p) == Team.GREEN){
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu bsit bereits in diesem Team.");
                        return;
                    }
                    TeamAPI.setTeam(p, Team.GREEN);
                    p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du spielst in Team §aGrün §7mit§8:");
                    p.closeInventory();
                    for (Player ps : TeamAPI.getTeamArrayList(Team.GREEN)){
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7• §a" +ps.getName());
                    }
                }else if (e.getCurrentItem().getDurability() == 4){
                    if (TeamAPI.getTeam(p) == Team.YELLOW){
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu bsit bereits in diesem Team.");
                        return;
                    }
                    TeamAPI.setTeam(p, Team.YELLOW);
                    p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du spielst in Team §eGelb §7mit§8:");
                    p.closeInventory();
                    for (Player ps : TeamAPI.getTeamArrayList(Team.YELLOW)){
                        p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7• §a" +ps.getName());
                    }
                }
            }
            if (e.getCurrentItem().getType() == Material.AIR){ return; }
            if (!e.getCurrentItem().hasItemMeta()){ return; }
            // Überprüfen ob man auf ein Item geklickt hat sonst return
        }
    }
}
