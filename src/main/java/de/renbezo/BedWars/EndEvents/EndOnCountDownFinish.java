/*
 * Reloads the whole server when the countdown named "EndCountDown" finishes during the END state,
 * which closes the round; finishes of other countdowns, or in other states, are ignored.
 */
package de.renbezo.BedWars.EndEvents;

import de.renbezo.BedWars.API.CountDownFinishEvent;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EndOnCountDownFinish implements Listener{

	
	/*
	 * Wenn das Ende des Countdowns erreicht ist, wird der Server restartet.
	 */
	
	
	@EventHandler
	public void onEnd(CountDownFinishEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.END) {
			
			// The name check ignores case, so "endcountdown" matches as well.
			if (e.getName().equalsIgnoreCase("EndCountDown")) {
				Bukkit.getServer().reload();
			}
			
		}
	}
	
	
}
