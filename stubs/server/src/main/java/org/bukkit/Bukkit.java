// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

/** Static access to the one running Server. */
public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static ScoreboardManager getScoreboardManager() { return server.scoreboardManager; }
	public static World getWorld(String name) { return server.worlds.get(name); }
	public static List<World> getWorlds() { return new ArrayList<>(server.worlds.values()); }

	/** A copy, so players may be kicked while it is walked. */
	public static List<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players.values());
	}

	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayer(name);
		if (online != null) return online;
		return new OfflinePlayer() {
			public java.util.UUID getUniqueId() { return OfflinePlayer.uuidOf(name); }
			public String getName() { return name; }
		};
	}

	public static int broadcastMessage(String message) {
		Server.print("[broadcast] " + message);
		return server.players.size();
	}

	public static Inventory createInventory(Player holder, int size, String title) {
		return new Inventory(size, title);
	}
}
