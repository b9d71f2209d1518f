// Stand-in for the GameAPI plugin (not available here), written from how the BedWars plugin calls it.
package de.renbezo.RankAPI.API;

import java.util.HashSet;
import java.util.Random;
import java.util.UUID;

import org.bukkit.entity.Player;

/** A nick is a random name shown as the display name. */
public class AutoNickAPI {
	private static final String[] NICKS = { "Blocky", "Creeper99", "Steve_x", "Miner42", "Kartoffel", "Dachs" };
	private static final HashSet<UUID> nicked = new HashSet<>();

	public static void autoNick(Player p) {
		p.setDisplayName(NICKS[new Random().nextInt(NICKS.length)]);
		nicked.add(p.getUniqueId());
	}

	public static void unnick(Player p) {
		p.setDisplayName(p.getName());
		nicked.remove(p.getUniqueId());
	}

	public static boolean isPlayerNicked(Player p) {
		return nicked.contains(p.getUniqueId());
	}
}
