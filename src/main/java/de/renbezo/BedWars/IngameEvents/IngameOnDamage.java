/*
 * Remembers, for each player, who last hit them with a player entity during INGAME, so
 * getLastDamager can credit a killer. A hit only counts when the damager is in the playing list
 * and not a spectator. Each hit schedules a check 250 ticks later that forgets the entry if that
 * same damager is still the one stored.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import java.util.HashMap;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class IngameOnDamage implements Listener {

	private static HashMap<Player, Player> PlayerAndLastDamager = new HashMap<>();

	@EventHandler
	public void onDmage(EntityDamageByEntityEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			if (e.getEntity().getType() == EntityType.PLAYER) {
				if (e.getDamager().getType() == EntityType.PLAYER) {
					final Player p = (Player) e.getEntity();
					final Player killer = (Player) e.getDamager();

					if (Plugin.getInstance().getPlayersPlaying().contains(killer)) {
						if (!Spectator.isPlayerSpectator(killer)) {
							if (PlayerAndLastDamager.containsKey(p)) {
								PlayerAndLastDamager.remove(p);
							}
							PlayerAndLastDamager.put(p, killer);

							// Example: A hits at tick 0 and B at tick 100; A's check at tick 250
							// finds B and keeps it, and B's own check at tick 350 removes it.
							new BukkitRunnable() {

								@Override
								public void run() {
									if (PlayerAndLastDamager.get(p) == killer) {
										PlayerAndLastDamager.remove(p);
									}
								}
							}.runTaskLater(Plugin.getInstance(), 5 * 50);

						}
					}
				}
			}
		}
	}

	/**
	 * Returns null when no recent hit is stored, either because none happened or because its
	 * 250-tick window has passed.
	 */
	public static Player getLastDamager(Player p) {
		if (PlayerAndLastDamager.containsKey(p)) {
			return PlayerAndLastDamager.get(p);
		} else
			return null;
	}

}
