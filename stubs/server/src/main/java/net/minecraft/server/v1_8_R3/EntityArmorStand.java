// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

public class EntityArmorStand extends EntityLiving {
	public EntityArmorStand(World world) {
	}
}
