/*
 * Shows floating text to one player through an armor stand that exists only as packets. The
 * constructor builds an invisible stand with a visible name and sends the spawn packet. rename,
 * setVelocity, teleport and remove each change the server-side object and send the matching
 * packet, and each packet goes only to the player passed to that call.
 */
package de.renbezo.BedWars.API;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.EntityLiving;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityVelocity;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class HOLOAPI
{
	EntityLiving stand;
	PacketPlayOutSpawnEntityLiving e;
	
	public HOLOAPI(Player p, Location loc, String text){
		// The stand is built on the world's handle but never added to the world, so only players
		// sent the packets see it and the server holds no entity for it.
		this.stand = new EntityArmorStand(((CraftWorld)loc.getWorld()).getHandle());
		this.stand.setCustomName(text);
		this.stand.setInvisible(true);
		this.stand.setLocation(loc.getX(), loc.getY(), loc.getZ(),loc.getYaw(), loc.getPitch());
		this.stand.setCustomNameVisible(true);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutSpawnEntityLiving(this.stand));
	}
	
	/**
	 * The metadata packet resends the stand's data watcher, which carries the new custom name.
	 */
	public void rename(Player p, String name){
		this.stand.setCustomName(name);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityMetadata(this.stand.getId(), this.stand.getDataWatcher(), true));
	}
	
	public void setVelocity(Player p, Vector v){
		// The motion fields are what the velocity packet reads, so they are set before the packet
		// is built.
		this.stand.motX = v.getX();
		this.stand.motY = v.getY();
		this.stand.motZ = v.getZ();
		this.stand.velocityChanged = true;
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityVelocity(this.stand));
	}
	
	public void teleport(Player p, Location loc){
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		
		float yaw = loc.getYaw();
		float pitch = loc.getPitch();
		this.stand.setLocation(x, y, z, yaw, pitch);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityTeleport(this.stand));
	}
	
	/**
	 * Sends a destroy packet for the stand's id to this player only; nothing on the server side is
	 * released.
	 */
	public void remove(Player p){
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(new int[] { this.stand.getId() }));
	}
}
