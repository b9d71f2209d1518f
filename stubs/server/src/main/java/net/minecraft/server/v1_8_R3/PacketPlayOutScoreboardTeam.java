// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

/** Mode 0 creates the team with its members, mode 1 removes it. */
public class PacketPlayOutScoreboardTeam implements Packet {
	private final String text;

	public PacketPlayOutScoreboardTeam(ScoreboardTeam team, int mode) {
		text = "tab team " + team.getName() + (mode == 1 ? " removed" : " " + team.getPrefix() + team.getPlayerNameSet());
	}

	public String describe() {
		return text;
	}
}
