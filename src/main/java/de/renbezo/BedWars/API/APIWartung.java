/*
 * Treats a team as set up on a map when its stored spawn world key is present.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Team;

public class APIWartung {
	
	public static boolean isTeamCreated(String map, Team t){
		
		if(MapAPI.cfg.getString("." + map + ".names." + MapAPI.getTString(t) + ".loc.w") == null){
			
			return false;
		}
		return true;
	}

}
