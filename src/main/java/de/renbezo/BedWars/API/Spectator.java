/*
 * Turns a player into a hidden spectator. It records them in a shared static list that other code
 * reads through the getters and hides them from everyone online. It then works in two delayed
 * steps: first it respawns them, clears the inventory and moves them to the first listed playing
 * player, and then it grants flight and the two spectator items.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Spectator {

	private static ArrayList<Player> spectators = new ArrayList<Player>();
	
	public static boolean isPlayerSpectator(Player p) {
		if(spectators.contains(p)) {
			return(true);
		} else {
			return(false);
		}
	}
	
	public static ArrayList<Player> getSpectator() {
		return(spectators);
	}
	
	public static void joinSpectator(Player p) {
		spectators.add(p);
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.hidePlayer(p);
		}
		
		// Runs 10 ticks (half a second) after joining. The inner task waits 20 more ticks, so
		// flight and items arrive 30 ticks after the call.
		new BukkitRunnable() {

			@Override
			public void run() {
				p.spigot().respawn();
				// Keeps the facing direction but sets its Y to 1.0, which throws the player
				// upward.
				p.setVelocity(p.getLocation().getDirection().setY(1.0D));
				p.setGameMode(GameMode.ADVENTURE);
				p.getInventory().clear();
				Player randomPlayer = Plugin.getInstance().getPlayersPlaying().get(0);
				p.teleport(randomPlayer.getLocation());
				
				new BukkitRunnable() {

					@Override
					public void run() {
						p.setAllowFlight(true);
						p.setFlying(true);
						
						// Slot 4 is the middle of the hotbar and slot 8 is its last slot.
						p.getInventory().setItem(4, ItemAPI.createItem(Material.COMPASS, "§6Zu Spielern teleportieren", 1));
						p.getInventory().setItem(8, ItemAPI.createItem(Material.FIREWORK, "§cBedWars Verlassen", 1));
					}
					
				}.runTaskLater(Plugin.getInstance(), 20L);
			}
			
		}.runTaskLater(Plugin.getInstance(), 10L);
	}
	
}
