/*
 * Four teams; Plugin.sendTeamMessage compares a player's team to these with ==.
 */
package de.renbezo.BedWars;

public enum Team {
	
	YELLOW,
	GREEN,
	RED,
	BLUE;
	
}
