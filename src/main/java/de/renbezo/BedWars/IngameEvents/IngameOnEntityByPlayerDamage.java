/*
 * Stops spectators from damaging other players and tells them so, in every game state since no
 * state is checked. Hits by or on entities that are not players are left alone.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.Plugin;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class IngameOnEntityByPlayerDamage implements Listener {

	@EventHandler
	public void onPlayerDamge(EntityDamageByEntityEvent e) {
		if (e.getEntity().getType() == EntityType.PLAYER) {
			if (e.getDamager().getType() == EntityType.PLAYER) {
				if (Spectator.isPlayerSpectator((Player) e.getDamager())) {
					e.setCancelled(true);
					Player p = (Player) e.getDamager();
					p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu darfst diesen Spieler nicht töten!");

				}
			}
		}
	}

}
