// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The host: worlds, online players, plugins and the tick scheduler. Ticks pass only when tick() is
 * called.
 */
public class Server {
	public final LinkedHashMap<String, World> worlds = new LinkedHashMap<>();
	public final LinkedHashMap<String, Player> players = new LinkedHashMap<>();
	public final PluginManager pluginManager;
	public final ScoreboardManager scoreboardManager = new ScoreboardManager();
	public final List<BukkitTask> tasks = new ArrayList<>();
	public long currentTick;

	/** Starts with the world "world" and enables the plugins from these jars or class folders. */
	public Server(List<File> plugins) {
		Bukkit.server = this;
		worlds.put("world", new org.bukkit.craftbukkit.v1_8_R3.CraftWorld("world"));
		pluginManager = new PluginManager(plugins);
		pluginManager.enableAll();
	}

	public static void print(String line) {
		System.out.println(line);
	}

	public static void log(String what, Throwable t) {
		print("[SEVERE] " + what);
		t.printStackTrace(System.out);
	}

	/** Disables every plugin, then loads and enables them again from their files. */
	public void reload() {
		pluginManager.disableAll();
		pluginManager.enableAll();
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			currentTick++;
			for (BukkitTask t : new ArrayList<>(tasks)) {
				if (t.cancelled || t.next != currentTick) continue;
				if (t.period > 0) t.next += t.period;
				else t.cancel();
				try {
					t.runnable.run();
				} catch (Throwable e) {
					log("Task of " + t.plugin.getName() + " threw an exception", e);
				}
			}
			tasks.removeIf(t -> t.cancelled);
		}
	}

	public void addTask(BukkitTask t) {
		tasks.add(t);
	}

	public void join(Player p) {
		players.put(p.getName().toLowerCase(), p);
		String msg = pluginManager.callEvent(new org.bukkit.event.player.PlayerJoinEvent(p, "§e" + p.getName() + " joined the game")).getJoinMessage();
		if (msg != null) Bukkit.broadcastMessage(msg);
	}

	/** Fires PlayerQuitEvent while the player is still online, then removes the player. */
	public void quit(Player p) {
		if (!players.containsValue(p)) return;
		p.closeInventory();
		String msg = pluginManager.callEvent(new org.bukkit.event.player.PlayerQuitEvent(p, "§e" + p.getName() + " left the game")).getQuitMessage();
		players.remove(p.getName().toLowerCase());
		if (msg != null) Bukkit.broadcastMessage(msg);
	}
}
