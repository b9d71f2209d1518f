// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityMetadata implements Packet {
	private final String text;

	public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
		text = "hologram #" + id + " renamed: " + watcher.entity.getCustomName();
	}

	public String describe() {
		return text;
	}
}
