/*
 * Checks what happens after a round is won: the block reset, the rewards, the titles and the
 * restart countdown, then the protections of the end phase. A last test checks the fixed weather,
 * time and mob rules during a round. won() reaches the shared end state by removing both BLUE
 * players.
 */
package de.renbezo.BedWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.junit.jupiter.api.Test;

/** J39 to J41: the win, the end phase and the rules that always hold. */
class EndTest extends ServerTest {

	/** A round RED wins as Bob and Dan quit, after Bob placed sandstone at 10 64 10. */
	String won() throws Exception {
		round();
		// The sandstone Bob places gives j39 a player-placed block to look for after the win.
		return run("give Bob sandstone", "place Bob 10 64 10", "quit Bob", "quit Dan");
	}

	@Test
	void j39WinRewardsResetsAndCountsDownToReload() throws Exception {
		String shown = won();
		// After the win the placed sandstone is air, and a sandstone item lies in the world.
		assertEquals(Material.AIR, block(10, 64, 10));
		assertTrue(Bukkit.getWorld("world").entities.stream().anyMatch(e -> e instanceof Item i && i.getItemStack().getType() == Material.SANDSTONE));
		// The winner is sent to 0 64 0, Cara's hologram counts one won game, and Alex's stats and
		// coins record WINS 1 and 500.
		assertTrue(shown.contains("[Alex] teleported to world 0.0 64.0 0.0"), shown);
		assertTrue(shown.matches("(?s).*\\[Cara\\] hologram #\\d+ spawned at 0.00 69.50 0.00: §eGewonnene Spiele§8: §61\n.*"), shown);
		assertTrue(shown.contains("[Cara]        §cTeam Rot §6hat gewonnen!  "), shown);
		String uuid = player("Alex").getUniqueId().toString();
		assertTrue(read("plugins/BW/Stats/" + uuid + ".yml").contains("WINS: 1"));
		assertTrue(read("plugins/GameAPI/coins.yml").contains(uuid + ": 500"));
		shown = run("tick 60");
		// Three seconds after the win the level reads 27.
		assertEquals(27, player("Alex").getLevel());
		assertTrue(shown.contains("[Alex] title:  §cTeam Rot ") && shown.contains("[Alex] subtitle: §7hat gewonnen!"), shown);
		shown = run("tick 520");
		// The next 520 ticks, 26 seconds, take the level from 27 to 1, with announcements at 20,
		// 10, 3, 2 and 1 seconds.
		assertEquals(5, shown.split("§cDer Server restartet in").length - 1, shown);
		for (int s : new int[] { 20, 10, 3, 2, 1 }) assertTrue(shown.contains("[broadcast] (§8❘ §6BedWars §8▶ §cDer Server restartet in §e" + s + " §cSekunden"), shown);
		shown = run("tick 20");
		// Twenty more ticks end the countdown and kick every player with the restart message.
		assertTrue(shown.contains("[Alex] kicked: (§8❘ §6BedWars §8▶§cDer Server restartet oder wurde gestoppt!"), shown);
		// After the kick the log again announces the map for a round.
		assertTrue(shown.contains("[MAP] Es wird in dieser Runde die Map Arena"), shown);
	}

	@Test
	void j40EndProtectsBlocksAndPlayers() throws Exception {
		won();
		// In the end phase, placing, Alex's build-mode break of RED's bed block and both kinds of
		// damage have no effect.
		run("give Cara sandstone", "place Cara 5 64 5", "Alex /build", "break Alex 24 64 0", "damage Cara 5", "hit Alex Cara 5");
		assertEquals(Material.AIR, block(5, 64, 5));
		assertEquals(Material.GLOWSTONE, block(24, 64, 0));
		assertEquals(20, player("Cara").getHealth());
		// Quitting now brings the plain server-leave broadcast.
		assertTrue(run("quit Cara").contains("[broadcast] (§8❘ §6BedWars §8▶ §3Cara §7hat den Server verlassen."));
	}

	@Test
	void j41WeatherTimeAndSpawnsStayFixed() throws Exception {
		round();
		assertTrue(run("weather").contains("weather stays"));
		World world = Bukkit.getWorld("world");
		// Setting the time to night and letting a player move brings the world time back to 0.
		world.setTime(13000);
		run("move Alex 20 64 1");
		assertEquals(0, world.time);
		// Of the two mobs spawned at z 9 only the villager stays, while the item Alex drops there
		// remains.
		run("spawn zombie 0 64 9", "spawn villager 0 64 9", "give Alex stone", "move Alex 0 64 9", "drop Alex");
		assertEquals(java.util.List.of(EntityType.VILLAGER, EntityType.DROPPED_ITEM),
				world.entities.stream().filter(e -> e.getLocation().getZ() == 9).map(e -> e.getType()).toList());
	}
}
