// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;

/** An in-memory world: block types and data by position, and a list of entities. */
public class World {
	private final String name;
	private final UUID uid = UUID.randomUUID();
	public final HashMap<Block, Material> types = new HashMap<>();
	public final HashMap<Block, Byte> data = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public UUID getUID() { return uid; }
	public void setTime(long time) { this.time = time; }

	/** Every entity in this world, players included. */
	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<>(entities);
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getWorld() == this) all.add(p);
		}
		return all;
	}

	public Block getBlockAt(Location loc) {
		return new Block(this, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	/** Fires EntitySpawnEvent; a cancelled entity is returned but left out of the world. */
	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = type == EntityType.VILLAGER ? new Villager(loc) : type == EntityType.ARMOR_STAND ? new ArmorStand(loc) : new Entity(type, loc);
		return spawn(e);
	}

	public Item dropItemNaturally(Location loc, ItemStack stack) {
		return spawn(new Item(loc, stack.clone()));
	}

	private <T extends Entity> T spawn(T e) {
		if (!Bukkit.getPluginManager().callEvent(new EntitySpawnEvent(e)).isCancelled()) entities.add(e);
		return e;
	}
}
