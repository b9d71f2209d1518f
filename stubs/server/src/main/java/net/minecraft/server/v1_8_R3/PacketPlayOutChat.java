// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

/** Position 2 is the action bar. */
public class PacketPlayOutChat implements Packet {
	private final IChatBaseComponent text;
	private final byte position;

	public PacketPlayOutChat(IChatBaseComponent text, byte position) {
		this.text = text;
		this.position = position;
	}

	public String describe() {
		return (position == 2 ? "actionbar: " : "") + text.getText();
	}
}
