/*
 * Main plugin class that sets up one BedWars round when the server enables it. If the GameAPI
 * plugin is missing, onEnable registers only a join listener and stops, so prefix, phase and map
 * stay null. Otherwise it binds the commands, registers the listeners for every phase at once, and
 * fills in config defaults. It then picks a random map and loads the beds. The phase, map,
 * instance and both player lists are static, and other classes reach them through getInstance().
 * onDisable kicks everyone, restores recorded flat blocks and clears all entities.
 */
package de.renbezo.BedWars;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.Config;
import de.renbezo.BedWars.API.CountDown;
import de.renbezo.BedWars.API.Locations;
import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.Commands.Command_BW;
import de.renbezo.BedWars.Commands.Command_build;
import de.renbezo.BedWars.Commands.Command_debug;
import de.renbezo.BedWars.Commands.Command_forcemap;
import de.renbezo.BedWars.Commands.Command_map;
import de.renbezo.BedWars.Commands.Command_start;
import de.renbezo.BedWars.Commands.Command_stats;
import de.renbezo.BedWars.EndEvents.EndOnBuild;
import de.renbezo.BedWars.EndEvents.EndOnCountDownFinish;
import de.renbezo.BedWars.EndEvents.EndOnCountDownTick;
import de.renbezo.BedWars.EndEvents.EndOnDamage;
import de.renbezo.BedWars.EndEvents.EndOnPlayerToggleSneak;
import de.renbezo.BedWars.EndEvents.EndOnQuit;
import de.renbezo.BedWars.IngameEvents.IngameOnBlockBreak;
import de.renbezo.BedWars.IngameEvents.IngameOnBlockPlace;
import de.renbezo.BedWars.IngameEvents.IngameOnBuild;
import de.renbezo.BedWars.IngameEvents.IngameOnDamage;
import de.renbezo.BedWars.IngameEvents.IngameOnEntityByPlayerDamage;
import de.renbezo.BedWars.IngameEvents.IngameOnEntityDamage;
import de.renbezo.BedWars.IngameEvents.IngameOnInteract;
import de.renbezo.BedWars.IngameEvents.IngameOnInventoryClickEvent;
import de.renbezo.BedWars.IngameEvents.IngameOnItemPickUpEvent;
import de.renbezo.BedWars.IngameEvents.IngameOnMove;
import de.renbezo.BedWars.IngameEvents.IngameOnPlayerChat;
import de.renbezo.BedWars.IngameEvents.IngameOnPlayerDeath;
import de.renbezo.BedWars.IngameEvents.IngameOnPlayerDropItemEvent;
import de.renbezo.BedWars.IngameEvents.IngameOnPlayerInteractAtEntity;
import de.renbezo.BedWars.IngameEvents.IngameOnPlayerInteractBed;
import de.renbezo.BedWars.IngameEvents.IngameOnPlayerJoin;
import de.renbezo.BedWars.IngameEvents.IngameOnPlayerQuit;
import de.renbezo.BedWars.IngameEvents.IngameOnRegenerate;
import de.renbezo.BedWars.IngameEvents.IngameOnitemPickUp;
import de.renbezo.BedWars.LobbyEvents.LobbyOnBlockPlace;
import de.renbezo.BedWars.LobbyEvents.LobbyOnCountDownFinish;
import de.renbezo.BedWars.LobbyEvents.LobbyOnCountDownTick;
import de.renbezo.BedWars.LobbyEvents.LobbyOnDamage;
import de.renbezo.BedWars.LobbyEvents.LobbyOnEntitySpawn;
import de.renbezo.BedWars.LobbyEvents.LobbyOnFoodLevelChange;
import de.renbezo.BedWars.LobbyEvents.LobbyOnInteract;
import de.renbezo.BedWars.LobbyEvents.LobbyOnInventoryClick;
import de.renbezo.BedWars.LobbyEvents.LobbyOnJoin;
import de.renbezo.BedWars.LobbyEvents.LobbyOnPlayerQuit;
import de.renbezo.BedWars.LobbyEvents.LobbyPlayerToggleSneak;
import de.renbezo.BedWars.Map.MapReset;
import de.renbezo.BedWars.WartungEvents.WartungInventoryClick;
import de.renbezo.BedWars.alwaysEvents.AlwaysOnEntitySpawn;
import de.renbezo.BedWars.alwaysEvents.AlwaysOnPlayerMove;
import de.renbezo.BedWars.alwaysEvents.AlwaysOnServerPing;
import de.renbezo.BedWars.alwaysEvents.AlwaysOnWeatherChange;
import de.renbezo.BedWars.alwaysEvents.NoGameAPIJoinEvent;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin {
	
	//Fields
	
	private static Plugin instance;
	
	
	/**
	 * Chat prefix, read from config in onEnable with each & turned into a § colour code; it stays
	 * null until then.
	 */
	public String prefix;
	public String name;
	public String version;
	public String author;
	
	/**
	 * Static, so the round's map is shared by every instance; it is set randomly in onEnable or by
	 * setMap, and stays null when no maps exist.
	 */
	public static String map;
	
	/**
	 * Both countdowns arrive only through their setters; onEnable never creates them, so they are
	 * null until another class stores one.
	 */
	public CountDown lobbyCD;
	public CountDown endCD;
	
	/**
	 * Current phase; onEnable sets it to LOBBY, and it stays null if onEnable returns early.
	 */
	private static GameStat stat;
	
	/**
	 * Starts true and is only ever cleared by onEnable, when the lobby spawn or every map is
	 * missing.
	 */
	public Boolean configurated = true;
	/**
	 * The getters hand out these shared lists by reference; the setters replace the whole list.
	 */
	private static ArrayList<Player> playingPlayers = new ArrayList<Player>();
	private static ArrayList<Player> inBuild = new ArrayList<Player>();
	
	
	//onEnable
	
	public void onEnable() {
		
		// Must come first: every registerEvents call below passes getInstance(), which would still
		// be null otherwise.
		instance = this;
		
		// When GameAPI is absent, the early return skips commands, config defaults, map choice and
		// bed loading.
		if(Bukkit.getPluginManager().getPlugin("GameAPI") == null) {
			System.out.println("Die GameAPI wurde nicht gefunden. Bitte installiere sie, damit BedWars funktionieren kann.");
			
			Bukkit.getPluginManager().registerEvents(new NoGameAPIJoinEvent(), getInstance());
			
			return;
		}
		
		// Seeds a default prefix on first run; Config.set is called with the value first and the
		// key second.
		if(Config.getString("prefix") == null) {
			Config.set("(&8❘ &6BedWars &8▶", "prefix");
		}
		
		//Commands
		
		PluginCommand BW = getCommand("BW");
		// Bukkit's getCommand returns null for a command not declared in plugin.yml, and this
		// setExecutor would then throw.
		BW.setExecutor(new Command_BW());
		// Only BW, debug, build and start get a permission here; forcemap, map and stats are left
		// without one.
		BW.setPermission("BW.Setup");
		
		
		
		PluginCommand fm = getCommand("forcemap");
		fm.setExecutor(new Command_forcemap());
		
		PluginCommand debug = getCommand("debug");
		debug.setExecutor(new Command_debug());
		debug.setPermission("BW.debug");
		
		PluginCommand build = getCommand("build");
		build.setExecutor(new Command_build());
		build.setPermission("BW.build");
		
		PluginCommand start = getCommand("start");
		start.setExecutor(new Command_start());
		start.setPermission("BW.start");
		
		PluginCommand mapcommand = getCommand("map");
		mapcommand.setExecutor(new Command_map());
		
		PluginCommand statsCommand = getCommand("stats");
		statsCommand.setExecutor(new Command_stats());
		
		//Events
		
		Bukkit.getPluginManager().registerEvents(new MapReset(), getInstance());
		
		// Lobby, Wartung, Ingame, End and Always listeners are all registered up front, whatever
		// the current phase.
		Bukkit.getPluginManager().registerEvents(new LobbyOnCountDownFinish(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnCountDownTick(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnJoin(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnDamage(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnEntitySpawn(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnInventoryClick(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnInteract(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnPlayerQuit(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyPlayerToggleSneak(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnBlockPlace(), getInstance());
		Bukkit.getPluginManager().registerEvents(new LobbyOnFoodLevelChange(), getInstance());
		
		Bukkit.getPluginManager().registerEvents(new WartungInventoryClick(), getInstance());
		
		Bukkit.getPluginManager().registerEvents(new IngameOnPlayerChat(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnPlayerDeath(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnInteract(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnPlayerInteractAtEntity(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnEntityDamage(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnInventoryClickEvent(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnBlockPlace(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnBuild(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnBlockBreak(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnPlayerQuit(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnPlayerJoin(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnMove(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnitemPickUp(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnEntityByPlayerDamage(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnDamage(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnPlayerInteractBed(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnPlayerDropItemEvent(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnRegenerate(), getInstance());
		Bukkit.getPluginManager().registerEvents(new IngameOnItemPickUpEvent(), getInstance());
		
		Bukkit.getPluginManager().registerEvents(new EndOnCountDownFinish(), getInstance());
		Bukkit.getPluginManager().registerEvents(new EndOnCountDownTick(), getInstance());
		Bukkit.getPluginManager().registerEvents(new EndOnBuild(), getInstance());
		Bukkit.getPluginManager().registerEvents(new EndOnDamage(), getInstance());
		Bukkit.getPluginManager().registerEvents(new EndOnPlayerToggleSneak(), getInstance());
		Bukkit.getPluginManager().registerEvents(new EndOnQuit(), getInstance());
		
		Bukkit.getPluginManager().registerEvents(new AlwaysOnEntitySpawn(), getInstance());
		Bukkit.getPluginManager().registerEvents(new AlwaysOnPlayerMove(), getInstance());
		Bukkit.getPluginManager().registerEvents(new AlwaysOnWeatherChange(), getInstance());
		Bukkit.getPluginManager().registerEvents(new AlwaysOnServerPing(), getInstance());
		
		
		//Files
		
		BedWarsAPI.createFile();
		
		//BedWars Values
		
		prefix = Config.getString("prefix").replace("&", "§");
		
		// Fixed identity strings; only version and author appear, in the startup log line.
		name = "BedWars";
		author = "SampleStudio";
		version = "1.1.2";
		
		// Each enable starts a fresh round in the lobby phase.
		stat = GameStat.LOBBY;
		
		// A missing lobby spawn or an empty map list only marks the plugin as unconfigured;
		// startup still carries on.
		if(!(Locations.isLocationExisting("Lobbyspawn"))) {
			configurated = false;
		}
		
		if(MapAPI.getMapList().size() == 0) {
			configurated = false;
		}
		
		// A stored 0 is treated as unset and replaced with 4 players needed to start.
		if(Config.getInt("playersforstart") == 0) {
			Config.set(4, "playersforstart");
		}
		// Likewise, a 0 becomes 500 coins for a win.
		if(Config.getInt("coinsforwin") == 0) {
			Config.set(500, "coinsforwin");
		}
		
	
		
		System.out.println("BedWars v." + version + " by" + author);
		
		// Uniform pick: with 3 maps, nextInt(3) yields 0, 1 or 2, and that entry becomes the
		// round's map.
		if(MapAPI.getMapList().size() >= 1) {
			Random r = new Random();
			map = MapAPI.getMapList().get(r.nextInt(MapAPI.getMapList().size()));
			System.out.println("[MAP] Es wird in dieser Runde die Map " + map + " §cgespielt!");
		}
		
		// Reached only when GameAPI is present, after the config defaults and the map choice.
		loadGame();
	}
	
	
	//Load Game
	
	public void loadGame() {
		// Called once, at the end of onEnable; beds are loaded before they are set.
		BedWarsAPI.loadBeds();
		BedWarsAPI.setBeds();
	}
	
	
	//onDisable
	
	public void onDisable() {
		// Players are kicked before the flats are reset and the entities removed; the reason text
		// starts with the prefix.
		for(Player all: Bukkit.getOnlinePlayers()) {
			all.kickPlayer(getInstance().getPrefix() + "§cDer Server restartet oder wurde gestoppt!");
		}
		
		// resetFlats runs only when API holds at least one recorded flat block.
		if(API.getFlatBlocks().size() >= 1) {
			API.resetFlats();
		}
		
		// Removes every entity in every loaded world, not only those spawned by the game.
		for(World w: Bukkit.getWorlds()) {
			for(Entity e: w.getEntities()) {
				e.remove();
			}
		}
		
	}
	
	//Send a Message to a specific Team
	
	public void sendTeamMessage(Team t, String message) {
		// Only players in the playing list are reached. Teams are enum constants, so == matches
		// exactly team t.
		for(Player all: getPlayersPlaying()) {
			if(TeamAPI.getTeam(all) == t) {
				all.sendMessage(message);
			}
		}
	}
	
	
	//Set the Map in this Round
	
	public void setMap(String mp) {
		// Writes the static field, so getMap on any instance returns the new value.
		map = mp;
	}
	
	//Setter and Getter
	
	public ArrayList<Player> getInBuild() {
		// Returns the live list, not a copy, so a caller's changes affect every other user.
		return inBuild;
	}
	
	public void setEndCD(CountDown cd) {
		endCD = cd;
	}
	
	public CountDown getEndCD() {
		return endCD;
	}
	
	/**
	 * Swaps the shared list; references taken earlier from getInBuild keep pointing at the old
	 * one.
	 */
	public void setInBuild(ArrayList<Player> list) {
		inBuild = list;
	}
	
	public ArrayList<Player> getPlayersPlaying() {
		return playingPlayers;
	}
	
	/**
	 * Same as setInBuild: earlier results of getPlayersPlaying no longer see later changes.
	 */
	public void setPlayersplaying(ArrayList<Player> pp) {
		playingPlayers = pp;
	}
	
	/**
	 * Null until onEnable has run.
	 */
	public static Plugin getInstance() {
		return instance;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public String getMap() {
		return map;
	}
	
	
	/**
	 * Stores the phase in the static field; getGameStat returns it until the next call.
	 */
	public void setGameStat(GameStat gamestat) {
		stat = gamestat;
	}
	
	public void setLobbyCD(CountDown cd) {
		lobbyCD = cd;
	}
	
	public CountDown getLobbyCD() {
		return lobbyCD;
	}
	
	public GameStat getGameStat() {
		return stat;
	}
	
	
	
}
