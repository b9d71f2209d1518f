/*
 * Runs repeating Bukkit tasks that drop resource items at the current map's spawner locations:
 * bronze every 30 ticks, iron every 250 and gold every 700. At 20 ticks per second, those are 1.5,
 * 12.5 and 35 seconds. Each run reads the spawner list from MapAPI again, so spawners added during
 * a game take effect on the next cycle. stopSpawner cancels the three task handles that
 * startSpawner stored.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.SpawnerType;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class SpawnerAPI {

	private static BukkitTask bronze;
	private static BukkitTask gold;
	private static BukkitTask iron;

	public static void startSpawner(final String map) {
		final Random r = new Random();
		bronze = new BukkitRunnable() {
			public void run() {
				for (Location loc : MapAPI.getSpawners(map,
						SpawnerType.BRONZE)) {
					// Each bronze drop gets a random number from 0 to 99999 added to its name, so
					// bronze drops usually have different names.
					loc.getWorld().dropItemNaturally(loc, ItemAPI.createItem(Material.CLAY_BRICK, "§cBronze" + r.nextInt(100000), 1));
				}
			}
		}.runTaskTimer(Plugin.getInstance(), 30, 30);

		gold = new BukkitRunnable() {
			public void run() {
				for (Location loc : MapAPI.getSpawners(map, SpawnerType.GOLD)) {
					loc.getWorld().dropItemNaturally(loc, ItemAPI.createItem(Material.GOLD_INGOT, "§8Gold", 1));
				}
			}
		}.runTaskTimer(Plugin.getInstance(), 700, 700);
		iron = new BukkitRunnable() {
			public void run() {
				for (Location loc : MapAPI.getSpawners(map, SpawnerType.IRON)) {
					loc.getWorld().dropItemNaturally(loc, ItemAPI.createItem(Material.IRON_INGOT, "§7Eisen", 1));
				}
			}
		}.runTaskTimer(Plugin.getInstance(), 250, 250);
		System.out.println("[BedWars] Spawner wurden gestartet.");
	}

	/**
	 * Must follow startSpawner, because the task fields stay null until then and cancel() would
	 * throw.
	 */
	public static void stopSpawner() {
		bronze.cancel();
		gold.cancel();
		iron.cancel();
		System.out.println("[BedWars] Spawner wurden gesetoppt.");
	}
}
