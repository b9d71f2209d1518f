// Stand-in for the Minecraft 1.8.8 server (CraftBukkit v1_8_R3), written for the BedWars plugin: only the members it calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, boolean op, Location spawn) {
		super(name, op, spawn);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
