/*
 * Spawns a named shop villager at each team's configured villager location on the current map and
 * keeps it pinned there. spawnVillagers asks MapAPI for each of the four teams in turn and logs an
 * error for any team without a position. spawnVillager spawns the entity, records it and its
 * location in static lists, and starts a repeating task that teleports it back.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.scheduler.BukkitRunnable;

public class Villagers {

	/**
	 * Loaded once, when the class is first used.
	 */
	private static File f = new File("plugins/BW/villagers.yml");
	private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	private static ArrayList<HoloAPI_All> holos = new ArrayList<HoloAPI_All>();
	private static ArrayList<Villager> villagers = new ArrayList<Villager>();
	private static ArrayList<Location> villager_locs = new ArrayList<Location>();
	
	public static void spawnVillager(final Location loc) {
		// The cast holds because an entity of type VILLAGER is requested.
		final Villager v = (Villager) loc.getWorld().spawnEntity(loc, EntityType.VILLAGER);
		v.setCustomNameVisible(true);
		v.setCustomName("§bBedWars Shop");
		villagers.add(v);
		villager_locs.add(loc);
		
		System.out.println("[Villagers] Villager spawned succesfully: x: " + loc.getX() + " y: " + loc.getY() + " z: " + loc.getZ());
		
		// keeps the shop villager pinned to its spawn location
		new BukkitRunnable() {

			@Override
			public void run() {
				if(v != null)
					v.teleport(loc);
			}
			
		}.runTaskTimer(Plugin.getInstance(), 5L, 5L);
	}
	
	public static void spawnVillagers() {
		String map = Plugin.getInstance().getMap();
		
		// Teams are handled in the fixed order blue, red, green, yellow, and a missing position
		// for one team does not stop the others.
		if(MapAPI.isVillagerSetted(map, Team.BLUE)) {
			Location loc = MapAPI.getVillagerLocation(map, Team.BLUE);
			spawnVillager(loc);
		} else {
			System.out.println("Error: No positon found for Villager/BLUE");
		}
		
		if(MapAPI.isVillagerSetted(map, Team.RED)) {
			Location loc = MapAPI.getVillagerLocation(map, Team.RED);
			spawnVillager(loc);
		} else {
			System.out.println("Error: No positon found for Villager/RED");
		}
		
		if(MapAPI.isVillagerSetted(map, Team.GREEN)) {
			Location loc = MapAPI.getVillagerLocation(map, Team.GREEN);
			spawnVillager(loc);
		} else {
			System.out.println("Error: No positon found for Villager/GREEN");
		}
		
		if(MapAPI.isVillagerSetted(map, Team.YELLOW)) {
			Location loc = MapAPI.getVillagerLocation(map, Team.YELLOW);
			spawnVillager(loc);
		} else {
			System.out.println("Error: No positon found for Villager/YELLOW");
		}
		
	}
	
	private static void save() {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
