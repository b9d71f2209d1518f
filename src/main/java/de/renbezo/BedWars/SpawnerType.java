/*
 * Three spawner kinds, declared in the order BRONZE, IRON, GOLD.
 */
package de.renbezo.BedWars;

public enum SpawnerType {
		
	BRONZE,
	IRON,
	GOLD;
	
}
