// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityVelocity implements Packet {
	private final String text;

	public PacketPlayOutEntityVelocity(EntityLiving e) {
		text = String.format(java.util.Locale.ROOT, "hologram #%d velocity %.2f %.2f %.2f", e.getId(), e.motX, e.motY, e.motZ);
	}

	public String describe() {
		return text;
	}
}
