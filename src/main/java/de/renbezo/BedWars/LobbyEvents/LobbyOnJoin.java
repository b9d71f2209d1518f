/*
 * Prepares each player who joins during the LOBBY state. When the plugin is configured it may
 * start the lobby countdown, resets the player's health, food, level and inventory, teleports them
 * to the lobby spawn, refreshes tab names for everyone and shows how many players are still
 * missing. When it is not configured, a player with BW.Setup gets setup instructions and switches
 * the server into the WARTUNG state, and anyone else is kicked.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.APILobby;
import de.renbezo.BedWars.API.ActionBarAPI;
import de.renbezo.BedWars.API.Config;
import de.renbezo.BedWars.API.CountDown;
import de.renbezo.BedWars.API.Locations;
import de.renbezo.BedWars.API.ScoreboardAPI;
import de.renbezo.BedWars.API.TablistAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LobbyOnJoin implements Listener {

    /**
     * LOWEST priority makes this handler run before join handlers registered at higher priorities.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onLobbyJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            if (Plugin.getInstance().configurated){
                // A countdown of 91 named "LobbyCD" is created only when none exists and enough
                // players are online; LobbyOnCountDownTick clears it again if the count later
                // falls short.
                if (Bukkit.getOnlinePlayers().size() >= Config.getInt("playersforstart") && Plugin.getInstance().getLobbyCD() == null) {
                    CountDown cd = new CountDown(91, "LobbyCD");
                    Plugin.getInstance().setLobbyCD(cd);
                }
                ScoreboardAPI.addLobbyScoreboard(p);
                p.teleport(Locations.getLocation("Lobbyspawn"));
                p.setMaxHealth(20);
                p.setHealth(20);
                p.setFoodLevel(20);
                if (Locations.isLocationExisting("Stats")){
                    API.spawnStats(p);
                }
                // The count already includes the joiner: with a start count of 4 and 3 online it
                // gives 1 and shows "(3/4)" to everyone, and at 0 or below no bar is sent.
                int playersmissing = Config.getInt("playersforstart") - Bukkit.getOnlinePlayers().size();
                for (Player all : Bukkit.getOnlinePlayers()) {
                    TablistAPI.setTablistNames(all, TeamAPI.getTeam(all));
                    if (playersmissing > 0){
                        ActionBarAPI.sendActionBarTime(all, "§eEs fehlen noch §6" + playersmissing + " §eSpieler zum starten("+"§6"+ Bukkit.getOnlinePlayers().size() + "/"+Config.getInt("playersforstart")+"§e)", 200);
                    }
                }
                e.setJoinMessage(null);
                Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§3" + p.getName() + " §7hat den Server betreten.");
                p.getInventory().clear();
                p.getInventory().setArmorContents(null);
                p.setLevel(0);
                APILobby.addLobbyItems(p);
            }else{
                if (p.hasPermission("BW.Setup")){
                    e.setJoinMessage(Plugin.getInstance().getPrefix() +" "+ p.getName() + " §ehat den Server betreten");
                    p.sendMessage(Plugin.getInstance().getPrefix()+" " + "§cDas Plugin ist nicht eingerichtet.");
                    p.sendMessage(Plugin.getInstance().getPrefix()+" " + "§7Wie richte ich BedWars ein?");
                    // Once the state is WARTUNG this listener's LOBBY check fails, so later joins
                    // are neither greeted nor kicked here.
                    Plugin.getInstance().setGameStat(GameStat.WARTUNG);
                    p.sendMessage(Plugin.getInstance().getPrefix()+" " + "§71. §b/bw createMap <name> §8| §7Erstellt eine neue Map.");
                    p.sendMessage(Plugin.getInstance().getPrefix()+" " + "§72. §b/bw <map> §8 | §7Öffnet das Setup Inventar");
                    p.sendMessage(Plugin.getInstance().getPrefix()+" " + "§73. §bWenn du fertig bist: §e/bw save");
                }else {
                    p.kickPlayer("§cBedWars ist nicht eingerichtet!");
                }
            }
        }
    }
}
