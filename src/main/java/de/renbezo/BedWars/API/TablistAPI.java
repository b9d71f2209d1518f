/*
 * Puts a player into a tab-list team on one shared server-side scoreboard and pushes that team to
 * every online client as scoreboard team packets. Teams are created lazily by team name, with the
 * map's prefix and friendly fire off. The player is taken out of any previous team before being
 * added.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Team;

import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardTeam;
import net.minecraft.server.v1_8_R3.Scoreboard;
import net.minecraft.server.v1_8_R3.ScoreboardTeam;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TablistAPI {

	private static Scoreboard sb;
	
	public static void setTablistNames(Player p, Team t) {
		String teamname = MapAPI.getTString(t);
		String prefix = MapAPI.getTeamPrefix(t);
		
		// Created once and reused, so teams and memberships build up across calls.
		if(sb == null) {
			sb = new Scoreboard();
		}
		
		ScoreboardTeam team = null;
		// Checked before the team is created, so the packet loop knows whether clients already
		// hold this team.
		boolean created = sb.getTeam(teamname) == null;
		
		if(sb.getTeam(teamname) != null) {
			team = sb.getTeam(teamname);
		} else {
			team = sb.createTeam(teamname);
			team.setPrefix(prefix);
			team.setAllowFriendlyFire(false);
		}
		
		// A name can sit in only one scoreboard team, so the old membership is removed before the
		// new one is added.
		if(sb.getPlayerTeam(p.getName()) != null) {
			sb.removePlayerFromTeam(p.getName(), sb.getPlayerTeam(p.getName()));
			sb.addPlayerToTeam(p.getName(), teamname);
		} else {
			sb.addPlayerToTeam(p.getName(), teamname);
		}
		
		// A team the clients already have is removed first, so the create packet carries every member
		// again without creating the team twice.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(!created) ((CraftPlayer) all).getHandle().playerConnection.sendPacket(new PacketPlayOutScoreboardTeam(team, 1));
			((CraftPlayer) all).getHandle().playerConnection.sendPacket(new PacketPlayOutScoreboardTeam(team, 0));
		}
	}
}
