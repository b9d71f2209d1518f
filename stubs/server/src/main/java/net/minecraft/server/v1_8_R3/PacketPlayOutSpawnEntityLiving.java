// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutSpawnEntityLiving implements Packet {
	private final String text;

	public PacketPlayOutSpawnEntityLiving(EntityLiving e) {
		text = "hologram #" + e.getId() + " spawned at " + e.position() + ": " + e.getCustomName();
	}

	public String describe() {
		return text;
	}
}
