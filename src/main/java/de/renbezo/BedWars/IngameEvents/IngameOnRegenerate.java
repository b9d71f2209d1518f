/*
 * Applies in every game state: villagers never regain health, every other entity's regain goes
 * through, and players get 1 more health point on top.
 */
package de.renbezo.BedWars.IngameEvents;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class IngameOnRegenerate implements Listener{

	@EventHandler
	public void onRegenerate(EntityRegainHealthEvent e) {
		if (e.getEntity().getType() == EntityType.VILLAGER) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
			if (e.getEntity() instanceof Player) {
				// At 19.5 of 20 health the extra point is capped, giving 20.
				Player p = (Player) e.getEntity();
				// extra half heart on top of the regular regeneration, capped at max health
				p.setHealth(Math.min(p.getHealth() + 1, p.getMaxHealth()));
			}
		}
	}
}
