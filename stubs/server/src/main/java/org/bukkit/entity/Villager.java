// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends Entity {
	public Villager(Location loc) {
		super(EntityType.VILLAGER, loc);
	}
}
