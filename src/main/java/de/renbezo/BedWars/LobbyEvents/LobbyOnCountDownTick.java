/*
 * Drives the lobby countdown's per-second feedback. On each tick of the countdown named "LobbyCD"
 * while the state is LOBBY, it first checks the player minimum and aborts the countdown if too few
 * are online. Otherwise it shows the remaining time as XP level, scoreboard and action bar. At 5
 * seconds it balances teams and hands out the leave item, and it announces selected seconds in
 * chat with sounds and titles.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.ActionBarAPI;
import de.renbezo.BedWars.API.Config;
import de.renbezo.BedWars.API.CountDownTickEvent;
import de.renbezo.BedWars.API.ItemAPI;
import de.renbezo.BedWars.API.ScoreboardAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.API.TitleAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class LobbyOnCountDownTick implements Listener {
    @EventHandler
    public void onTick(CountDownTickEvent e) {
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY){
            if (e.getName().equalsIgnoreCase("LobbyCD")){
                // If the player count drops below the configured start count, the countdown stops
                // and is cleared, and each lobby board shows the waiting status again. A later join
                // can then create a new one, because LobbyOnJoin only creates it while getLobbyCD()
                // is null.
                if (Config.getInt("playersforstart") > Bukkit.getOnlinePlayers().size()) {
                    Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§7Es sind nicht genügend Spieler online um die Runde zu starten!");
                    e.getCountDown().stopCountDown();
                    Plugin.getInstance().setLobbyCD(null);
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        ScoreboardAPI.addLobbyScoreboard(all);
                    }
                    return;
                }
                // Each player's XP level mirrors the seconds left, so a time of 42 shows level 42
                // and a gold "42" in the action bar.
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.setLevel(e.getTime());
                    ScoreboardAPI.addLobbyScoreboard(all);
                    ActionBarAPI.sendActionBar(all, "§6" + e.getTime());
                }
                // At 5 seconds teams are balanced before titles are sent, so each subtitle names
                // the team the player ends up in; the inventory is replaced by a single firework
                // in slot 4.
                if (e.getTime() == 5) {
                    API.teamBalance();
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        all.getInventory().clear();
                        all.getInventory().setItem(4, ItemAPI.createItem(Material.FIREWORK, "§cBedWars Verlassen", 1));
                        all.playSound(all.getLocation(), Sound.ANVIL_BREAK, 10, 10);
                        TitleAPI.sendFullTitle(all, 10, 20, 10, "§6" + Plugin.getInstance().getMap(), TeamAPI.getTeamAsGerman(TeamAPI.getTeam(all)));
                    }
                }
                // Only 90, 60, 40, 20, 10 and 5 get a chat line and anvil sound; at 5 the anvil
                // sound therefore plays twice, once from the block above.
                if (e.getTime() == 5 || e.getTime() == 10 || e.getTime() == 20 || e.getTime() == 40 || e.getTime() == 60 || e.getTime() == 90) {
                    Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§7Das Spiel beginnt in §a" + e.getTime() + " §7Sekunden.");
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        all.playSound(all.getLocation(), Sound.ANVIL_BREAK, 10, 10);
                        // At 10 seconds there is a chat line and a sound but no title.
                        if (e.getTime() != 10) {
                            TitleAPI.sendTitle(all, 10, 15, 10, "§e" + e.getTime());
                        }
                    }
                }else if (e.getTime() <= 3) {
                    Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§7Das Spiel beginnt in §a" + e.getTime() + " §7Sekunden.");
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        all.playSound(all.getLocation(), Sound.LEVEL_UP, 10, 10);
                    }
                }
            }
        }
    }
}
