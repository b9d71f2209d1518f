/*
 * Prepares a player for the round: sets their tab name for their team, sends them to their team
 * spawn, clears their chat, shows the start message and title, and empties their inventory and
 * armor. A second method removes each shop hologram for every online player.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class APIIngame
{
	
	private static ArrayList<HOLOAPI> shop_holos = new ArrayList<HOLOAPI>();
	
	public static void joiningame(Player p)
	{
		Team t = TeamAPI.getTeam(p);
		Location loc = MapAPI.getTeamSpawn(t, Plugin.getInstance().getMap());
		TablistAPI.setTablistNames(p, t);
		p.teleport(loc);
		API.clearChat(p);
		p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§eDas spiel beginnt jetzt.");
		TitleAPI.sendFullTitle(p, 20, 20, 20, "§7Das Spiel startet", "§eViel Glück!");
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		
	}
	
	/**
	 * The list itself stays unchanged after the holograms are removed.
	 */
	public static void removeShopHolos()
	{
		for(Player all : Bukkit.getOnlinePlayers())
		{
			for(HOLOAPI holo : shop_holos)
			{
				holo.remove(all);
			}
		}
	}
	
}
