// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit;

/** Wool data values of the colours the plugin names. */
public enum DyeColor {
	YELLOW(4), LIME(5), GRAY(7), BLUE(11), GREEN(13), RED(14);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	public byte getData() {
		return data;
	}
}
