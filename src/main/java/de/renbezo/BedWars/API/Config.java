/*
 * Wraps config.yml, which is loaded once into a static YamlConfiguration. The getters read the
 * copy held in memory; set stores a value and then saves the whole file. Note that set takes the
 * value before the path.
 */
package de.renbezo.BedWars.API;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config
{
  private static File config = new File("plugins/BW/config.yml");
  private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);

  public static void set(Object obj, String path)
  {
    cfg.set(path, obj);
    saveConfig();
  }

  public static String getString(String path) {
    return cfg.getString(path);
  }
  /**
   * A missing key gives false here, and 0 in getInt.
   */
  public static Boolean getBoolean(String path) {
	    return cfg.getBoolean(path);
	  }
  public static Integer getInt(String path){
	  return cfg.getInt(path);
  }
  
  public static Boolean isStringExisting(String path){
	  if(cfg.getString(path) == null){
		  return false;
	  }
	  return true;
  }
  

  private static void saveConfig() {
    try {
      cfg.save(config);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
