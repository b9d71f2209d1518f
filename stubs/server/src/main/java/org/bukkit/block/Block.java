// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/** A view of one position of a world; equal when world and coordinates are. */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return world.types.getOrDefault(this, Material.AIR);
	}

	/** Resets the data value. */
	public void setType(Material type) {
		world.data.remove(this);
		if (type == Material.AIR) world.types.remove(this);
		else world.types.put(this, type);
	}

	public byte getData() {
		return world.data.getOrDefault(this, (byte) 0);
	}

	public void setData(byte data) {
		world.data.put(this, data);
	}

	/** Drops the block as an item and leaves air. */
	public boolean breakNaturally() {
		if (getType() == Material.AIR) return false;
		world.dropItemNaturally(getLocation(), new ItemStack(getType(), 1, getData()));
		setType(Material.AIR);
		return true;
	}

	public boolean equals(Object o) {
		return o instanceof Block && ((Block) o).world == world && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
	}

	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}
}
