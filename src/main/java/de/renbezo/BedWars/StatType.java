/*
 * Six statistic kinds; their ordinals follow the declaration order below.
 */
package de.renbezo.BedWars;

public enum StatType {
	
	KILLS,
	BEDDESTROYED,
	DEATHS,
	WINS,
	LOSES,
	GAMESPLAYED;

}
