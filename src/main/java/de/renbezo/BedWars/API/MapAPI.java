/*
 * Stores BedWars map setup in a YAML file under plugins/BW and reads it back as locations, items
 * and counts. All methods share one static YamlConfiguration that is loaded once when the class
 * loads, and most setters call save() right away to write the whole file. The map names are listed
 * under ".maps", and each map's data sits under keys that start with ".<map>.": team spawns, beds,
 * villagers, spawner strings, team count and players per team. The counting methods check the four
 * teams one by one through the getters, so they count only entries those getters can resolve.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.SpawnerType;
import de.renbezo.BedWars.Team;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MapAPI {

	/**
	 * The path is relative to the server's working directory.
	 */
	public static File f = new File("plugins/BW/Maps.yml");
	/**
	 * Read once at class load, so edits made to the file on disk later are not seen until the
	 * class is loaded again.
	 */
	public static YamlConfiguration cfg = YamlConfiguration
			.loadConfiguration(f);

	/**
	 * Adds the name to ".maps" without checking for duplicates, so creating the same map twice
	 * lists it twice. It also writes a wooden item, four enabled item flags through Config and a
	 * team count of 4, then saves.
	 */
	public static void createMap(String name) {
		ArrayList<String> maps;
		if (cfg.getStringList(".maps") != null) {
			maps = (ArrayList) cfg.getStringList(".maps");
		} else {
			maps = new ArrayList<>();
		}
		maps.add(name);
		cfg.set(".maps", maps);
		setItem(name, new ItemStack(Material.WOOD));
		Config.set(true, "items." + name + ".magicstick");
		Config.set(true, "items." + name + ".bedrevive");
		Config.set(true, "items." + name + ".magicBoots");
		Config.set(true, "items." + name + ".mobileBed");
		setTeamCount(name, 4);
		save();
	}

	public static void setItem(String map, ItemStack stack) {
		cfg.set("." + map + ".item", stack);
		save();
	}

	/**
	 * Returns the map's stored item renamed to name, with info as its only lore line. If the map
	 * is not listed or has no item, it builds the same label on a paper item.
	 */
	public static ItemStack getItem(String map, String name, String info) {
		if ((isMapExisting(map))
				&& (cfg.getItemStack("." + map + ".item") != null)) {
			ItemStack stack = cfg.getItemStack(new StringBuilder(".").append(
					map).append(".item").toString());
			ItemMeta meat = stack.getItemMeta();
			meat.setDisplayName(name);
			ArrayList<String> infor = new ArrayList<String>();
			infor.add(info);
			meat.setLore(infor);
			stack.setItemMeta(meat);
			return stack;
		}
		ItemStack stack = new ItemStack(Material.PAPER);
		ItemMeta meat = stack.getItemMeta();
		meat.setDisplayName(name);
		ArrayList<String> infor = new ArrayList<String>();
		infor.add(info);
		meat.setLore(infor);
		stack.setItemMeta(meat);
		return stack;
	}

	/**
	 * Teams other than the four colours keep the key "map". The spawn is stored as separate x, y,
	 * z, yaw, pitch and world name values, which getTeamSpawn reads back.
	 */
	public static void createTeam(String map, Team t, Location spawn) {
		String name = "map";
		if (t == Team.YELLOW) {
			name = "YELLOW";
		} else if (t == Team.BLUE) {
			name = "BLUE";
		} else if (t == Team.GREEN) {
			name = "GREEN";
		} else if (t == Team.RED) {
			name = "RED";
		}

		cfg.set("." + map + ".names." + name + ".loc.x", spawn.getX());
		cfg.set("." + map + ".names." + name + ".loc.y", spawn.getY());
		cfg.set("." + map + ".names." + name + ".loc.z", spawn.getZ());
		cfg.set("." + map + ".names." + name + ".loc.yaw", spawn.getYaw());
		cfg.set("." + map + ".names." + name + ".loc.pitch", spawn.getPitch());
		cfg.set("." + map + ".names." + name + ".loc.w", spawn.getWorld()
				.getName());
		cfg.set("." + map + ".names." + name + ".type", name);
		// Logs the map name and team key joined with no separator, e.g. "ArenaRED".
		System.out.println("Map wurde erstellt: " + map + name + spawn);
		save();
	}

	/**
	 * Works from the plugin's current map, not a parameter. It tries the team spawn worlds in the
	 * order RED, YELLOW, BLUE, GREEN and returns the first one that is loaded, or null if none is.
	 */
	public static World getMapWorld() {
		String map = Plugin.getInstance().getMap();
		String w = cfg.getString("." + map + ".names.RED.loc.w");
		if ((w != null) && (Bukkit.getWorld(w) != null)) {
			return Bukkit.getWorld(w);
		}
		w = cfg.getString("." + map + ".names.YELLOW.loc.w");
		if ((w != null) && (Bukkit.getWorld(w) != null)) {
			return Bukkit.getWorld(w);
		}
		w = cfg.getString("." + map + ".names.BLUE.loc.w");
		if ((w != null) && (Bukkit.getWorld(w) != null)) {
			return Bukkit.getWorld(w);
		}
		w = cfg.getString("." + map + ".names.GREEN.loc.w");
		if ((w != null) && (Bukkit.getWorld(w) != null)) {
			return Bukkit.getWorld(w);
		}
		return null;
	}

	/**
	 * Returns null when no world name is stored or that world is not loaded. Missing numeric parts
	 * read as 0.0 through getDouble.
	 */
	public static Location getTeamSpawn(Team t, String map) {
		String name = "map";
		if (t == Team.YELLOW) {
			name = "YELLOW";
		} else if (t == Team.BLUE) {
			name = "BLUE";
		} else if (t == Team.GREEN) {
			name = "GREEN";
		} else if (t == Team.RED) {
			name = "RED";
		}

		if (cfg.getString("." + map + ".names." + name + ".loc.w") != null) {
			double x = cfg.getDouble("." + map + ".names." + name + ".loc.x");
			double y = cfg.getDouble("." + map + ".names." + name + ".loc.y");
			double z = cfg.getDouble("." + map + ".names." + name + ".loc.z");
			float yaw = (float) cfg.getDouble("." + map + ".names." + name
					+ ".loc.yaw");
			float pitch = (float) cfg.getDouble("." + map + ".names." + name
					+ ".loc.pitch");
			String w = cfg.getString("." + map + ".names." + name + ".loc.w");
			if (w == null)
				return null;
			if (Bukkit.getWorld(w) != null) {
				World world = Bukkit.getWorld(w);
				return new Location(world, x, y, z, yaw, pitch);
			}
			return null;
		}
		return null;
	}

	/**
	 * Only block coordinates are kept, so 10.7 is stored as 10. The later write to the ".w" key
	 * replaces the UID, so the stored value ends up as loc's world name.
	 */
	public static void setBedLocation(World w, String map, Location loc, Team t) {
		cfg.set("." + map + ".beds." + t + ".w", w.getUID());
		cfg.set("." + map + ".beds." + t + ".x", loc.getBlockX());
		cfg.set("." + map + ".beds." + t + ".y", loc.getBlockY());
		cfg.set("." + map + ".beds." + t + ".z", loc.getBlockZ());
		cfg.set("." + map + ".beds." + t + ".w", loc.getWorld().getName());
		save();
	}

	/**
	 * The stored world name only decides whether a bed exists. The returned location always uses
	 * getMapWorld(), which is the world of the plugin's current map, whatever map is passed in.
	 */
	public static Location getBedLocation(String map, Team t) {
		if (cfg.getString("." + map + ".beds." + t + ".w") == null)
			return null;
		double x = cfg.getDouble("." + map + ".beds." + t + ".x");
		double y = cfg.getDouble("." + map + ".beds." + t + ".y");
		double z = cfg.getDouble("." + map + ".beds." + t + ".z");
		return new Location(MapAPI.getMapWorld(), x, y, z);
	}

	/**
	 * Writes x, y, z and the world name directly, and also passes the same base path to
	 * Locations.saveLocation before saving.
	 */
	public static void setVillagerLocation(String map, Team t, Location loc) {
		cfg.set("." + map + ".villagers." + t + ".x", loc.getX());
		cfg.set("." + map + ".villagers." + t + ".y", loc.getY());
		cfg.set("." + map + ".villagers." + t + ".z", loc.getZ());
		cfg.set("." + map + ".villagers." + t + ".w", loc.getWorld().getName());
		Locations.saveLocation(
				"." + map + ".villagers." + t,
				loc);
		save();
	}

	/**
	 * A villager counts as set when a world name is stored, even if that world is not loaded.
	 */
	public static boolean isVillagerSetted(String map, Team t) {
		if (cfg.getString("." + map + ".villagers." + t + ".w") == null)
			return false;
		return true;
	}

	/**
	 * Yaw and pitch are always 0. If the stored world is not loaded, Bukkit.getWorld gives null
	 * and the location has no world.
	 */
	public static Location getVillagerLocation(String map, Team t) {
		if (cfg.getString("." + map + ".villagers." + t + ".w") == null)
			return null;
		double x = cfg.getDouble("." + map + ".villagers." + t + ".x");
		double y = cfg.getDouble("." + map + ".villagers." + t + ".y");
		double z = cfg.getDouble("." + map + ".villagers." + t + ".z");
		String w = cfg.getString("." + map + ".villagers." + t + ".w");
		World world = Bukkit.getWorld(w);
		return new Location(world, x, y, z, 0, 0);
	}

	/**
	 * Uses the same team-to-key mapping as createTeam and getTeamSpawn, so the keys it returns
	 * match those config paths.
	 */
	public static String getTString(Team t) {
		String name = "map";
		if (t == Team.YELLOW) {
			name = "YELLOW";
		} else if (t == Team.BLUE) {
			name = "BLUE";
		} else if (t == Team.GREEN) {
			name = "GREEN";
		} else if (t == Team.RED) {
			name = "RED";
		}

		return name;
	}

	/**
	 * Returns a Minecraft section-sign colour code. Any team other than the four colours gets
	 * gray.
	 */
	public static String getTeamPrefix(Team t) {
		if (t == Team.GREEN)
			return "§a";
		if (t == Team.YELLOW)
			return "§e";
		if (t == Team.RED)
			return "§c";
		if (t == Team.BLUE)
			return "§9";
		return "§7";
	}

	public static ArrayList<String> getMapList() {
		if (cfg.getStringList(".maps") != null) {
			return (ArrayList) cfg.getStringList(".maps");
		}
		return new ArrayList<>();
	}

	public static void setPlayerInTeamSize(String map, int size) {
		cfg.set("." + map + ".playerInTeam", size);
		save();
	}

	/**
	 * getInt returns 0 when the map has no stored value.
	 */
	public static int getPlayerInTeamSize(String map) {
		return cfg.getInt("." + map + ".playerInTeam");
	}

	public static Boolean isMapExisting(String map) {
		ArrayList<String> maps = (ArrayList) cfg.getStringList(".maps");
		if (maps.contains(map)) {
			return true;
		}
		return false;
	}

	/**
	 * Any type other than GOLD or IRON reads the BRONZE list. Each entry has the form "world x y
	 * z", so "arena 10 64 -3" becomes a location at 10.0, 64.0, -3.0 in world arena. A coordinate
	 * that is not an integer makes parseInt throw.
	 */
	public static ArrayList<Location> getSpawners(String map, SpawnerType type) {
		ArrayList<Location> locations = new ArrayList();

		ArrayList<String> spawners;
		if (type == SpawnerType.GOLD) {
			spawners = (ArrayList) cfg.getStringList("."
					+ map + ".Spawners.GOLD");
		} else {
			if (type == SpawnerType.IRON) {
				spawners = (ArrayList) cfg.getStringList("."
						+ map + ".Spawners.IRON");
			} else
				spawners = (ArrayList) cfg.getStringList("."
						+ map + ".Spawners.BRONZE");
		}
		for (String s : spawners) {
			String[] args = s.split(" ");
			// Bukkit.getWorld returns null for a world that is not loaded, and the location is
			// still added.
			String world = args[0].replaceAll(" ", "");
			World w = Bukkit.getWorld(world);
			double x = Integer.parseInt(args[1].replaceAll(" ", ""));
			double y = Integer.parseInt(args[2].replaceAll(" ", ""));
			double z = Integer.parseInt(args[3].replaceAll(" ", ""));
			locations.add(new Location(w, x, y, z));
		}
		return locations;
	}

	public static void setTeamCount(String map, int size) {
		cfg.set("." + map + ".teamCount", size);
		save();
	}

	/**
	 * Returns 0 for a map not listed in ".maps", even if a team count is stored under its key.
	 */
	public static int getTeamCount(String map) {
		if (isMapExisting(map)) {
			return cfg.getInt("." + map + ".teamCount");
		}
		return 0;
	}

	/**
	 * Counts only spawns that getTeamSpawn can turn into a location in a loaded world. Any
	 * exception is swallowed and the count reached so far is returned.
	 */
	public static int getTeamsCreated(String map) {
		int teams = 0;
		try {
			if (getTeamSpawn(Team.BLUE, map) != null)
				teams++;
			if (getTeamSpawn(Team.RED, map) != null)
				teams++;
			if (getTeamSpawn(Team.YELLOW, map) != null)
				teams++;
			if (getTeamSpawn(Team.GREEN, map) != null)
				teams++;
			return teams;
		} catch (Exception e) {
		}
		return teams;
	}

	/**
	 * Rounds each coordinate with Math.round, which rounds halves up: 12.5 becomes 13 and -3.5
	 * becomes -3. This matches the integer parsing in getSpawners. A type outside the three listed
	 * ones adds nothing but still saves.
	 */
	public static void addSpawner(String map, SpawnerType type, Location loc) {
		long x;
		long y;
		long z;
		if (type == SpawnerType.GOLD) {
			ArrayList<String> spawners = (ArrayList) cfg.getStringList("."
					+ map + ".Spawners.GOLD");
			x = Math.round(loc.getX());
			y = Math.round(loc.getY());
			z = Math.round(loc.getZ());
			spawners.add(loc.getWorld().getName() + " " + x + " " + y + " "
					+ z);
			cfg.set("." + map + ".Spawners.GOLD", spawners);
		} else {
			if (type == SpawnerType.IRON) {
				ArrayList<String> spawners = (ArrayList) cfg.getStringList("."
						+ map + ".Spawners.IRON");
				x = Math.round(loc.getX());
				y = Math.round(loc.getY());
				z = Math.round(loc.getZ());
				spawners.add(loc.getWorld().getName() + " " + x + " " + y + " "
						+ z);
				cfg.set("." + map + ".Spawners.IRON", spawners);
			} else if (type == SpawnerType.BRONZE) {
				ArrayList<String> spawners = (ArrayList) cfg.getStringList("."
						+ map + ".Spawners.BRONZE");
				x = Math.round(loc.getX());
				y = Math.round(loc.getY());
				z = Math.round(loc.getZ());
				spawners.add(loc.getWorld().getName() + " " + x + " " + y + " "
						+ z);
				cfg.set("." + map + ".Spawners.BRONZE", spawners);
			}
		}
		save();
	}

	/**
	 * A bed counts when its world-name key exists, whether or not the map world is loaded.
	 */
	public static int getBedsPlaced(String map) {
		int beds = 0;
		if (getBedLocation(map, Team.BLUE) != null)
			beds++;
		if (getBedLocation(map, Team.RED) != null)
			beds++;
		if (getBedLocation(map, Team.YELLOW) != null)
			beds++;
		if (getBedLocation(map, Team.GREEN) != null) {
			beds++;
		}
		return beds;
	}

	public static int getVillagersPlaced(String map) {
		int villagers = 0;
		if (isVillagerSetted(map, Team.BLUE))
			villagers++;
		if (isVillagerSetted(map, Team.RED))
			villagers++;
		if (isVillagerSetted(map, Team.GREEN))
			villagers++;
		if (isVillagerSetted(map, Team.YELLOW)) {
			villagers++;
		}
		return villagers;
	}

	/**
	 * Writes the whole shared config to f. An IOException is only printed, so callers cannot tell
	 * that the save failed.
	 */
	private static void save() {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
