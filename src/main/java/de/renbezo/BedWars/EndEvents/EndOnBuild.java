/*
 * Cancels every block break and block placement while the game state is END, so the map stays
 * unchanged once a round is over; in any other state both events pass through untouched.
 */
package de.renbezo.BedWars.EndEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class EndOnBuild implements Listener {

	/*
	 * Canceld das abbauen
	 */
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.END) {
			e.setCancelled(true);
		}
	}

	/*
	 * Canceld das bauen
	 */

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.END) {
			e.setCancelled(true);
		}
	}

}
