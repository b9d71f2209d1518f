/*
 * Game phases; Plugin holds the current one statically, starting at LOBBY.
 */
package de.renbezo.BedWars;

public enum GameStat {
	LOBBY,
	INGAME,
	END,
	WARTUNG;
}
