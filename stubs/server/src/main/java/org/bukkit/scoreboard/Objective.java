// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;

/** Rows keyed by their text. */
public class Objective {
	private String displayName;
	DisplaySlot slot;
	public final LinkedHashMap<String, Score> scores = new LinkedHashMap<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, k -> new Score());
	}
}
