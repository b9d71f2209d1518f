// Stand-in for the GameAPI plugin (not available here), written from how the BedWars plugin calls it.
package de.renbezo.RankAPI.API;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/** Coins per player UUID in plugins/GameAPI/coins.yml; ranks by player name in plugins/GameAPI/ranks.yml. */
public class RankAPI {
	private static final File COINS = new File("plugins/GameAPI/coins.yml");

	public static int getCoins(Player p) {
		return YamlConfiguration.loadConfiguration(COINS).getInt(p.getUniqueId().toString());
	}

	public static void addCoins(Player p, int coins) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(COINS);
		cfg.set(p.getUniqueId().toString(), cfg.getInt(p.getUniqueId().toString()) + coins);
		try {
			cfg.save(COINS);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void removeCoins(Player p, int coins) {
		addCoins(p, -coins);
	}

	/** "Spieler" for a player without an entry. */
	public static String getRank(Player p) {
		String rank = YamlConfiguration.loadConfiguration(new File("plugins/GameAPI/ranks.yml")).getString(p.getName());
		return rank == null ? "Spieler" : rank;
	}
}
