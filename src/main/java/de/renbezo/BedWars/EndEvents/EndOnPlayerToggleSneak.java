/*
 * When a player toggles sneaking in the END state and a location named "Stats" is stored, calls
 * API.startSneakHolo for that player. The event fires on both pressing and releasing sneak, so one
 * press can trigger it twice.
 */
package de.renbezo.BedWars.EndEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.Locations;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class EndOnPlayerToggleSneak implements Listener {

	/*
	 * Sneak leaderboards
	 */
	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.END) {
			Player p = e.getPlayer();
			if (Locations.isLocationExisting("Stats")) {
				API.startSneakHolo(p);
			}

		}
	}
}
