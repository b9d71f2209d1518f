// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

import java.util.LinkedHashSet;
import java.util.Set;

public class ScoreboardTeam {
	private final String name;
	private String prefix = "";
	final Set<String> members = new LinkedHashSet<>();

	public ScoreboardTeam(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public String getPrefix() { return prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }
	public void setAllowFriendlyFire(boolean allow) { }
	public Set<String> getPlayerNameSet() { return members; }
}
