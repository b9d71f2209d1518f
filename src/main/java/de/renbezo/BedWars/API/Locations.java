/*
 * Stores named locations, including rotation, under ".<name>.x/y/z/pitch/yaw/w" and reads them
 * back. saveLocation writes to the file at once. getLocation rebuilds the Location without any
 * checks, while isLocationExisting confirms that the name is stored and its world is loaded.
 */
package de.renbezo.BedWars.API;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;

public class Locations {
	
	private static File f = new File("plugins/BW/Locations.yml");
	private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	
	
	public static void saveLocation(String name, Location loc){
		cfg.set("." + name + ".x", loc.getX());
		cfg.set("." + name + ".y", loc.getY());
		cfg.set("." + name + ".z", loc.getZ());
		cfg.set("." + name + ".pitch", loc.getPitch());
		cfg.set("." + name + ".yaw", loc.getYaw());
		cfg.set("." + name + ".w", loc.getWorld().getName());
		save();
	}
	
	public static Location getLocation(String name){
		// Missing coordinate keys read as 0.0.
		double x = cfg.getDouble("." + name + ".x");
		double y = cfg.getDouble("." + name + ".y");
		double z = cfg.getDouble("." + name + ".z");
		// Pitch and yaw are stored as doubles and narrowed back to float; the Location constructor
		// takes yaw before pitch.
		float pitch = (float)cfg.getDouble("." + name + ".pitch");
		float yaw = (float)cfg.getDouble("." + name + ".yaw");
		World w = Bukkit.getWorld(cfg.getString("." + name + ".w"));
		return new Location(w, x, y, z, yaw, pitch);
	}
	
	public static Boolean isLocationExisting(String name){
		if(cfg.getString("." + name + ".w") == null){
			return false;
		}
		String w = cfg.getString("." + name + ".w");
		if(Bukkit.getWorld(w) == null){
			return false;
		}
		return true;
	}
	
	public static void save() {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
