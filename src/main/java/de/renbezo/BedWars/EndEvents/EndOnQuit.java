/*
 * Replaces the default quit message during the END state with a prefixed broadcast that names the
 * leaving player.
 */
package de.renbezo.BedWars.EndEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EndOnQuit implements Listener {

	/*
	 * Quit msg
	 */
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		if (Plugin.getInstance().getGameStat() == GameStat.END) {
			Player p = e.getPlayer();
			// A null quit message suppresses the server's own line, so only the custom broadcast
			// appears.
			e.setQuitMessage(null);
			Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§3" + p.getName()
					+ " §7hat den Server verlassen.");

		}

	}

}
