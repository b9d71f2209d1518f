/*
 * Only in the LOBBY state, every sneak toggle starts the stats hologram for that player through
 * API.startSneakHolo. This covers both pressing and releasing sneak, and requires that a "Stats"
 * location has been saved.
 */
package de.renbezo.BedWars.LobbyEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.Locations;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class LobbyPlayerToggleSneak implements Listener {

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent e) {
        if (Plugin.getInstance().getGameStat() == GameStat.LOBBY) {
            Player p = e.getPlayer();

            // Without a saved "Stats" point the event is ignored.
            if (Locations.isLocationExisting("Stats")) {
                API.startSneakHolo(p);
            }
        }
    }

}
