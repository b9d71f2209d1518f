// Stand-in for the GameAPI plugin (not available here), written from how the BedWars plugin calls it.
package de.renbezo.RankAPI.API;

import org.bukkit.entity.Player;

public class TablistAPI {
	public static void setTablistNames(Player p, String rank) {
		p.setPlayerListName("§7" + rank + " §8| §7" + p.getName());
	}
}
