/*
 * Makes villagers immune to all damage while the game is INGAME; other entities and other states
 * are left alone.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class IngameOnEntityDamage implements Listener {

	@EventHandler
	public void onDmage(EntityDamageEvent e) {

		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			if (e.getEntity().getType() == EntityType.VILLAGER) {
				e.setCancelled(true);
			}
		}
	}
}
