// Stand-in for the Minecraft 1.8.8 server (NMS v1_8_R3), written for the BedWars plugin: only the members it calls.
package net.minecraft.server.v1_8_R3;

/** A client-side entity; only its packets make it visible. */
public class EntityLiving {
	private static int lastId = 100000;
	private final int id = ++lastId;
	public double locX, locY, locZ;
	public double motX, motY, motZ;
	public boolean velocityChanged;
	private String customName;

	public int getId() { return id; }
	public DataWatcher getDataWatcher() { return new DataWatcher(this); }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public void setCustomNameVisible(boolean visible) { }
	public void setInvisible(boolean invisible) { }

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
	}

	public String position() {
		return String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f", locX, locY, locZ);
	}
}
