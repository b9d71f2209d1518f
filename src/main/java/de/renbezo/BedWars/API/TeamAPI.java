/*
 * Tracks which player is on which team with two static maps kept in step: player to team, and team
 * to its players. A list records every team ever assigned. setTeam and leftTeam update both maps
 * together, and each setTeam call refreshes the tab-list team of all online players through
 * TablistAPI. The other methods turn teams into dye colors and German display names, parse teams
 * from strings, and answer game-state questions from the maps.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.entity.Player;

public class TeamAPI {

	private static HashMap<Player, Team> playerAndteams = new HashMap<Player, Team>();
	private static HashMap<Team, ArrayList<Player>> teamAndPlayers = new HashMap<Team, ArrayList<Player>>();
	/**
	 * Only ever appended to in this class, so it lists every team assigned since startup.
	 */
	private static ArrayList<Team> teams = new ArrayList<Team>();
	
	public static int getTeamSizes(String map) {
		return(MapAPI.getTeamCount(map));
	}
	
	public static void setTeam(Player p, Team t) {
		// Leaving the old team first keeps a player in at most one team's list.
		if(getTeam(p) != null) {
			leftTeam(p);
		}
		
		if(!teams.contains(t)) {
			teams.add(t);
		}
		
		playerAndteams.put(p, t);
		
		ArrayList<Player> players = null;
		if(teamAndPlayers.get(t) != null) {
			players = teamAndPlayers.get(t);
		} else {
			players = new ArrayList<Player>();
		}
		
		players.add(p);
		teamAndPlayers.put(t, players);
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			// Every online player is re-sent, not just p, so all team memberships stay current on
			// the clients.
			TablistAPI.setTablistNames(all, TeamAPI.getTeam(all));
		}
	}
	
	public static DyeColor getTeamDyeColor(Team t) {
		if(t == Team.RED) {
			return(DyeColor.RED);
		} else if(t == Team.BLUE) {
			return(DyeColor.BLUE);
		} else if(t == Team.YELLOW) {
			return(DyeColor.YELLOW);
		} else {
			// Any other value, including null, falls back to green.
			return(DyeColor.GREEN);
		}
	}
	
	public static Team StringToTeam(String s) {
		// Matching ignores case, and an unknown string gives null.
		if(s.equalsIgnoreCase("RED")) {
			return(Team.RED);
		} else if(s.equalsIgnoreCase("GREEN")) {
			return(Team.GREEN);
		} else if(s.equalsIgnoreCase("BLUE")) {
			return(Team.BLUE);
		} else if(s.equalsIgnoreCase("YELLOW")) {
			return(Team.YELLOW);
		} else
			return(null);
	}
	
	public static ArrayList<Team> getTeams() {
		return(teams);
	}
	
	public static String getTeamAsGerman(Team t) {
		String s = MapAPI.getTeamPrefix(t) + "Team";
		String end = "";
		
		if(t == Team.BLUE) {
			end = "Blau";
		}
		
		if(t == Team.RED) {
			end = "Rot";
		}
		
		if(t == Team.YELLOW) {
			end = "Gelb";
		}
		
		if(t == Team.GREEN) {
			end = "Grün";
		}
		
		s = s + " " + end;
		
		return(s);
	}
	
	/**
	 * Counts the teams still in the team map. Because leftTeam keeps the last team even when it is
	 * empty, this can be 1 with no players left.
	 */
	public static int getTeamsWithPlayers() {
		return(teamAndPlayers.size());
	}
	
	public static void leftTeam(Player p) {
		ArrayList<Player> teamPlayer = getTeamArrayList(getTeam(p));
		
		teamPlayer.remove(p);
		
		// an empty team is only dropped while other teams are still registered
		if(teamPlayer.size() == 0 && teamAndPlayers.size() > 1) {
			teamAndPlayers.remove(getTeam(p));
		} else {
			teamAndPlayers.put(getTeam(p), teamPlayer);
		}
		
		playerAndteams.remove(p);
	}
	
	public static Team getTeam(Player p) {
		if(playerAndteams.containsKey(p)) {
			return(playerAndteams.get(p));
		} else {
			return(null);
		}
	}
	
	/**
	 * Walks the online players and returns the team of the first playing player whose team is
	 * still in the team map, or null if there is none.
	 */
	public static Team getLastTeam() {
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(Plugin.getInstance().getPlayersPlaying().contains(all)) {
				if(teamAndPlayers.containsKey(getTeam(all))) {
					return(getTeam(all));
				}
			}
		}
		
		return(null);
	}
	
	public static ArrayList<Player> getTeamArrayList(Team t) {
		ArrayList<Player> ps = null;
		if(teamAndPlayers.containsKey(t)) {
			ps = teamAndPlayers.get(t);
		} else {
			ps = new ArrayList<Player>();
		}
		
		if(ps == null) {
			return(null);
		} else {
			return(ps);
		}
	}
	
}
