// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Delays and periods are in ticks. */
public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public BukkitTask runTaskLater(JavaPlugin plugin, long delay) {
		return schedule(plugin, delay, 0);
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
		return schedule(plugin, delay, Math.max(1, period));
	}

	private BukkitTask schedule(JavaPlugin plugin, long delay, long period) {
		task = new BukkitTask(plugin, this, Bukkit.getServer().currentTick + Math.max(1, delay), period);
		Bukkit.getServer().addTask(task);
		return task;
	}

	public void cancel() {
		task.cancel();
	}
}
