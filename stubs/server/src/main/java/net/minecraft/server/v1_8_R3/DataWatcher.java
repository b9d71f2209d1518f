// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

/** An entity's watched values; here the entity itself, whose name a metadata packet carries. */
public class DataWatcher {
	final EntityLiving entity;

	DataWatcher(EntityLiving entity) {
		this.entity = entity;
	}
}
