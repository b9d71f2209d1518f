// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit;

/** Dye (ink sack) data values of the colours the plugin names. */
public enum DyeColor {
	YELLOW(11), LIME(10), GRAY(8), BLUE(4), GREEN(2), RED(1);

	private final byte dyeData;

	DyeColor(int dyeData) {
		this.dyeData = (byte) dyeData;
	}

	public byte getDyeData() {
		return dyeData;
	}
}
