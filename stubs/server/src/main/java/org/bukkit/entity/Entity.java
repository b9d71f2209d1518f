// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType type;
	protected Location location;
	private String customName;
	protected Vector velocity = new Vector(0, 0, 0);

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() { return type; }
	public World getWorld() { return location.getWorld(); }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public void setCustomNameVisible(boolean visible) { }
	public void setVelocity(Vector v) { velocity = v; }

	/** A new copy on every call. */
	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location loc) {
		if (loc == null) throw new IllegalArgumentException("location");
		location = loc.clone();
		return true;
	}

	/** Moves without what a teleport shows. */
	public void teleportSilently(Location loc) {
		location = loc.clone();
	}

	public boolean teleport(Entity target) {
		return teleport(target.getLocation());
	}

	public void remove() {
		getWorld().entities.remove(this);
	}

	public String toString() {
		return "#" + id + " " + type + " at " + location + (customName == null ? "" : " " + customName);
	}
}
