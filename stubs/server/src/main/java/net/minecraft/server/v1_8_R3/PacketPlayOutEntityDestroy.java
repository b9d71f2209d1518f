// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityDestroy implements Packet {
	private final int[] ids;

	public PacketPlayOutEntityDestroy(int[] ids) {
		this.ids = ids;
	}

	public String describe() {
		return "hologram #" + java.util.Arrays.toString(ids) + " removed";
	}
}
