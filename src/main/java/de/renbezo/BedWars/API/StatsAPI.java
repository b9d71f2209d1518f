/*
 * Reads and writes per-player integer statistics, with one YAML file per player named by UUID
 * under plugins/BW/Stats. Every method reloads the file from disk into the shared static fields
 * before use, so no values are cached between calls. Writers save at once through save. Each key
 * is the StatType's string form prefixed by a dot.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.StatType;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class StatsAPI {

	private static File f;
	private static YamlConfiguration cfg;
	
	public static void setStat(Player p, StatType type, int count) {
		f = new File("plugins/BW/Stats/"+p.getUniqueId().toString()+".yml");
		cfg = YamlConfiguration.loadConfiguration(f);	
		
		cfg.set("."+type, count);
		save(f, cfg);
	}
	
	public static void addOneToStat(Player p, StatType type) {
		f = new File("plugins/BW/Stats/"+p.getUniqueId().toString()+".yml");
		cfg = YamlConfiguration.loadConfiguration(f);	
		
		// A missing key reads as 0, so the first increment stores 1.
		int already = cfg.getInt("."+type);
		already++;
		
		cfg.set("."+type, already);
		save(f, cfg);
	}
	
	public static int getStatAsInt(Player p, StatType type) {
		f = new File("plugins/BW/Stats/"+p.getUniqueId().toString()+".yml");
		cfg = YamlConfiguration.loadConfiguration(f);	
		
		return(cfg.getInt("."+type));
	}
	
	public static int getStatAsInt(String uuid, StatType type) {
		f = new File("plugins/BW/Stats/"+uuid+".yml");
		cfg = YamlConfiguration.loadConfiguration(f);	
		
		return(cfg.getInt("."+type));
	}
	
	public static boolean hasPlayerPlayed(String uuid) {
		f = new File("plugins/BW/Stats/"+uuid+".yml");
		cfg = YamlConfiguration.loadConfiguration(f);	
		
		// Only the file's existence decides, and a file first appears when one of the writers
		// saves for that UUID.
		if(f.exists()) {
			return(true);
		} else {
			return(false);
		}
	}
	
	private static void save(File f, YamlConfiguration cfg) {
		try {
			cfg.save(f);
		} catch (IOException e) {
			// An IO failure is only printed, and the change does not reach disk.
			e.printStackTrace();
		}
	}
	
}
