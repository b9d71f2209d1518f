/*
 * Spawns a real armor stand in the world that is invisible and has no gravity, with its name tag
 * shown to every player. It stays in the world until remove is called; renaming and teleporting
 * act on the live entity.
 */
package de.renbezo.BedWars.API;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class HoloAPI_All {

	public ArmorStand stand;
	public HoloAPI_All(Location loc, String name){
		this.stand = (ArmorStand)loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
		this.stand.setVisible(false);
		this.stand.setCustomName(name);
		this.stand.setCustomNameVisible(true);
		this.stand.setGravity(false);
	}
	public void remove(){
		this.stand.remove();
	}
	public void updateName(String name){
		this.stand.setCustomName(name);
	}
	
	public void teleport(Location loc){
		this.stand.teleport(loc);
	}
}
