// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;

/** Teams by name; a player name is in at most one team. */
public class Scoreboard {
	private final HashMap<String, ScoreboardTeam> teams = new HashMap<>();

	public ScoreboardTeam getTeam(String name) {
		return teams.get(name);
	}

	public ScoreboardTeam createTeam(String name) {
		ScoreboardTeam team = new ScoreboardTeam(name);
		teams.put(name, team);
		return team;
	}

	public ScoreboardTeam getPlayerTeam(String player) {
		return teams.values().stream().filter(t -> t.members.contains(player)).findFirst().orElse(null);
	}

	public void removePlayerFromTeam(String player, ScoreboardTeam team) {
		team.members.remove(player);
	}

	public boolean addPlayerToTeam(String player, String team) {
		ScoreboardTeam old = getPlayerTeam(player);
		if (old != null) old.members.remove(player);
		return teams.get(team).members.add(player);
	}
}
