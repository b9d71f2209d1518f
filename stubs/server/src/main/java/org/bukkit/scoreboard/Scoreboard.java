// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.scoreboard;

import java.util.HashMap;

public class Scoreboard {
	private final HashMap<String, Objective> objectives = new HashMap<>();

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective o = new Objective();
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		return objectives.values().stream().filter(o -> o.slot == slot).findFirst().orElse(null);
	}
}
