// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** A scheduled run: next is the tick it runs at; a period of 0 runs once. */
public class BukkitTask {
	public final JavaPlugin plugin;
	public final Runnable runnable;
	public long next;
	public final long period;
	public boolean cancelled;

	BukkitTask(JavaPlugin plugin, Runnable runnable, long next, long period) {
		this.plugin = plugin;
		this.runnable = runnable;
		this.next = next;
		this.period = period;
	}

	public void cancel() {
		cancelled = true;
	}
}
