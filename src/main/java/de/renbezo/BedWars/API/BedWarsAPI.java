/*
 * Keeps bed data for BedWars rounds. Bed positions per map and team are stored in beds.yml;
 * loadBeds reads the running map's beds into a list that setBeds places, and getTeamOfBed maps a
 * block back to its team. During a round, startGame marks the teams that have members as owning a
 * bed, destroyBed and refundBed change that, and getBedsLeft and isBetExisting read it. All of
 * this state is static and shared by every caller, and startGame only adds to it and never clears
 * it.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BedWarsAPI {
  /**
   * Keys have the form ".<map>.<team>.x/y/z/w", with the team's string form as the middle segment;
   * the file is loaded once when the class loads.
   */
  private static File f = new File("plugins/BW/beds.yml");
  private static YamlConfiguration cfg = 
    YamlConfiguration.loadConfiguration(f);
  /**
   * Per-team flags read by isBetExisting. startGame, destroyBed and refundBed keep them in step
   * with bedsLeft.
   */
  private static boolean blue = false;
  private static boolean red = false;
  private static boolean yellow = false;
  private static boolean green = false;
  /**
   * Teams whose bed stands: startGame adds those with members, destroyBed takes a team out and
   * refundBed puts it back.
   */
  private static ArrayList<Team> bedsLeft = new ArrayList<Team>();
  /**
   * Filled by loadBeds and read by setBeds.
   */
  private static ArrayList<Location> bedLocations = new ArrayList<Location>();
  /**
   * Adds a bed location only for teams whose spawn world is set and whose bed world is loaded. The
   * list is cleared first, so it holds the running map's beds only.
   */
  public static void loadBeds() {
	  bedLocations.clear();
	  String map = Plugin.getInstance().getMap();
	  if(MapAPI.getTeamSpawn(Team.BLUE, Plugin.getInstance().getMap()) != null){
	  if(getBedLocation(Team.BLUE, map) != null){
		  bedLocations.add(getBedLocation(Team.BLUE, map));
	  }
	  }
	  if(MapAPI.getTeamSpawn(Team.RED, Plugin.getInstance().getMap()) != null){
		  if(getBedLocation(Team.RED, map) != null){
		  bedLocations.add(getBedLocation(Team.RED, map));
	  }
	  }
	  if(MapAPI.getTeamSpawn(Team.GREEN, Plugin.getInstance().getMap()) != null){
		  if(getBedLocation(Team.GREEN, map) != null){
		  bedLocations.add(getBedLocation(Team.GREEN, map));
	  }
	  }
	  if(MapAPI.getTeamSpawn(Team.YELLOW, Plugin.getInstance().getMap()) != null){
		  if(getBedLocation(Team.YELLOW, map) != null){
		  bedLocations.add(getBedLocation(Team.YELLOW, map));
	  }
	  }
	  System.out.println("[BedLocations] " + bedLocations.size() + " Locations found.");
  }
  
  public static void setBeds(){
	  // With no beds loaded, this only logs a hint and places nothing, so loadBeds has to run
	  // before it.
	  if(bedLocations.size() == 0){
		  System.out.print("Error: No BedLocation found. Try to set the beds using /Bw setBed <map> <team>");
		  return;
	  }
	  for(Location loc : bedLocations){
		  API.placeBed(loc);
	  }
  }

  /**
   * Does nothing if the file already exists; otherwise it writes the current config out to create
   * the file.
   */
  public static void createFile() {
    if (!f.exists()) {
      try {
        cfg.save(f);
        f.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      } 
    }
  }
  
 
  
  /**
   * Returns null when the map and team have no stored world name, or when that world is not
   * loaded. The coordinates are the whole block numbers written by setBed.
   */
  public static Location getBedLocation(Team t, String map) {
    if (cfg.getString("." + map + "." + t + ".w") != null) {
      double x = cfg.getDouble("." + map + "." + t + ".x");
      double y = cfg.getDouble("." + map + "." + t + ".y");
      double z = cfg.getDouble("." + map + "." + t + ".z");
      String w = cfg.getString("." + map + "." + t + ".w");
      if(Bukkit.getWorld(w) == null){return null;}
      return new Location(Bukkit.getWorld(w), x, y, z);
    } 
    return null;
  }
  
  /**
   * Stores only block coordinates, so fractions and rotation are dropped, and writes the file
   * right away.
   */
  public static void setBed(Location loc, Team t, String map) {
    cfg.set("." + map + "." + t + ".x", loc.getBlockX());
    cfg.set("." + map + "." + t + ".y", loc.getBlockY());
    cfg.set("." + map + "." + t + ".z", loc.getBlockZ());
    cfg.set("." + map + "." + t + ".w", loc.getWorld().getName());
    save();
  }
  /**
   * Reads one stored coordinate; a missing key reads as 0.0.
   */
  public static double getTileBed(Team t, String map, String tile){
	  return cfg.getDouble("." + map + "." + t + "." + tile);
  }
  
  public static void save() {
    try {
      cfg.save(f);
    } catch (IOException e) {
      e.printStackTrace();
    } 
  }
  
  /**
   * Only teams with at least one member get a bed, so empty teams never enter bedsLeft and
   * getBedsLeft counts occupied teams only.
   */
  public static void startGame() {
	  if(TeamAPI.getTeamArrayList(Team.BLUE).size() > 0){
    blue = true;
    bedsLeft.add(Team.BLUE);
	  }
    if(TeamAPI.getTeamArrayList(Team.RED).size() > 0){
    red = true;
    bedsLeft.add(Team.RED);
    }
    if(TeamAPI.getTeamArrayList(Team.YELLOW).size() > 0){
    yellow = true;
    bedsLeft.add(Team.YELLOW);
    }
    if(TeamAPI.getTeamArrayList(Team.GREEN).size() > 0){
    green = true;
    bedsLeft.add(Team.GREEN);
    }
  }
  
  public static void refundBed(Team t) {
    // The contains check stops a team from being listed twice when its bed is refunded while still
    // standing; the broadcast and titles still go out in that case.
    if (!bedsLeft.contains(t)) {
      bedsLeft.add(t);
      if (t == Team.RED)
        red = true; 
      if (t == Team.GREEN)
        green = true; 
      if (t == Team.YELLOW)
        yellow = true; 
      if (t == Team.BLUE)
        blue = true; 
    } 
    Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + 
        "§6Das Bett von " + 
        (MapAPI.getTeamPrefix(t)) + TeamAPI.getTeamAsGerman(t) + 
        " " + "§6wurde wiederhergestellt.");
    // Every online player's scoreboard is rebuilt. Members of the team get the personal title and
    // everyone else gets the team's name.
    for (Player all : Bukkit.getOnlinePlayers()) {
      ScoreboardAPI.createIngameScoreboard(all); 
      if (TeamAPI.getTeam(all) != t) {
        TitleAPI.sendFullTitle(all, 10, 20, 10, 
          TeamAPI.getTeamAsGerman(t), 
          "§ehat das Bett wieder.");
        continue;
      } 
      TitleAPI.sendFullTitle(all, 10, 20, 10, 
        "§6Dein Bett", 
        "§ewurde wiederhergestellt.");
    } 
  }
  
  public static int getBedsLeft() {
    return bedsLeft.size();
  }

  /**
   * Compares the block coordinates with each team's stored bed, in the order blue, red, yellow,
   * green, and returns the first match; the world is not compared. For example, a block at (10,
   * 64, -3) returns red if red's stored x, y, z are 10, 64, -3 and blue's are not. Only the one
   * stored block position can match. Returns null when no team matches.
   */
  public static Team getTeamOfBed(Location loc) {
    String map = Plugin.getInstance().getMap();
    Team t = Team.BLUE;
    if (getTileBed(t, map, "x") == loc.getBlockX() && 
      getTileBed(t, map, "y") == loc.getBlockY() && 
      getTileBed(t, map, "z") == loc.getBlockZ())
      return t; 
    t = Team.RED;
    if (getTileBed(t, map, "x") == loc.getBlockX() && 
      getTileBed(t, map, "y") == loc.getBlockY() && 
      getTileBed(t, map, "z") == loc.getBlockZ())
      return t; 
    t = Team.YELLOW;
    if (getTileBed(t, map, "x") == loc.getBlockX() && 
      getTileBed(t, map, "y") == loc.getBlockY() && 
      getTileBed(t, map, "z") == loc.getBlockZ())
      return t; 
    t = Team.GREEN;
    if (getTileBed(t, map, "x") == loc.getBlockX() && 
      getTileBed(t, map, "y") == loc.getBlockY() && 
      getTileBed(t, map, "z") == loc.getBlockZ())
      return t; 
    return null;
  }
  
  /**
   * The sound plays for everyone. The flag is only cleared if it is still set, and the team leaves
   * the beds-left list.
   */
  public static void destroyBed(Team t) {
    for (Player all : Bukkit.getOnlinePlayers())
      all.playSound(all.getLocation(), 
        Sound.WITHER_DEATH, 10.0F, 10.0F); 
    // Removing a team that is not in the list leaves the list unchanged.
    bedsLeft.remove(t);
    if (t == Team.RED&&isBetExisting(t))
      red = false; 
    if (t == Team.BLUE&&isBetExisting(t))
      blue = false; 
    if (t == Team.YELLOW&&isBetExisting(t))
      yellow = false; 
    if (t == Team.GREEN&&isBetExisting(t))
      green = false; 
  }
  /**
   * True only for one of the four teams whose flag is set; any other value, including null, gives
   * false.
   */
  public static boolean isBetExisting(Team t){
	  if(t == Team.RED&&red){
		  return true;
	  }
	  if(t == Team.BLUE && blue){
		  return true;
	  }
	  if(t == Team.YELLOW && yellow){
		  return true;
	  }
	  if(t == Team.GREEN && green){
		  return true;
	  }
	  return false;
  }
  
}
