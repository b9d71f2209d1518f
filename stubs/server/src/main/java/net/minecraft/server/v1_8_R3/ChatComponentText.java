// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
