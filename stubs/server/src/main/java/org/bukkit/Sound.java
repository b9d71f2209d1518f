// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit;

public enum Sound {
	ANVIL_BREAK, ANVIL_USE, LEVEL_UP, WITHER_DEATH;
}
