// Stand-in for the GameAPI plugin (not available here), written from how the BedWars plugin calls it.
package de.renbezo.RankAPI;

import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin {
	private static Plugin instance;
	private boolean disableRanks;

	public void onEnable() {
		instance = this;
	}

	public static Plugin getInstance() {
		return instance;
	}

	/** While true, a game runs and rank tab-list names are not shown. */
	public void setDisableRanks(boolean disableRanks) {
		this.disableRanks = disableRanks;
	}
}
