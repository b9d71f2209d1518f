// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.event;

/** Kept by each event class; the PluginManager finds handlers itself. */
public class HandlerList {
}
