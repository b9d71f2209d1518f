/*
 * Cancels every kind of damage to players while the game state is END; other entities such as mobs
 * can still be hurt.
 */
package de.renbezo.BedWars.EndEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EndOnDamage implements Listener {
	
	
	/*
	 * Schaden an Spielern wird gecancelt
	 */
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.END) {
			if (e.getEntity().getType() == EntityType.PLAYER) {
				e.setCancelled(true);
			}
		}
	}
	
	
}
