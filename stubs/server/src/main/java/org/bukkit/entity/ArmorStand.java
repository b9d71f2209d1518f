// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
	public ArmorStand(Location loc) {
		super(EntityType.ARMOR_STAND, loc);
	}

	public void setVisible(boolean visible) { }
	public void setGravity(boolean gravity) { }
}
