/*
 * Drives the command handlers through the scripted server that ServerTest provides and checks the
 * transcript that run returns, plus blocks, board lines and stats files. Each test first builds a
 * world with arena(), lobby() or round(). It then feeds script lines to run and searches the
 * returned text, where each message appears as "[receiver] text". shows adds the plugin prefix
 * PRE, so assertions name only the message after it.
 */
package de.renbezo.BedWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/** J8 to J13: /build, /forcemap, /map, /start, /stats and /debug. */
class CommandsTest extends ServerTest {
	/**
	 * The prefix exactly as the transcript records it, including its opening parenthesis.
	 */
	static final String PRE = "(§8❘ §6BedWars §8▶ ";
	/**
	 * Bob gets this reply in these tests, while Alex runs the same commands with success.
	 */
	static final String DENIED = "§cI'm sorry, but you do not have permission to perform this command.";

	/** Asserts that every "[Name] text" line was shown with the prefix. */
	static void shows(String shown, String name, String... lines) {
		// On failure the missing line and the whole transcript are reported together, so the
		// expected message can be compared with what was shown.
		for (String line : lines) assertTrue(shown.contains("[" + name + "] " + PRE + line), line + "\n" + shown);
	}

	@Test
	void j8BuildModeLetsBreakMapBlocks() throws Exception {
		round();
		// Stone at z 5 and z 6 gives one block to break inside build mode and one to break after
		// leaving it.
		for (int z = 5; z < 7; z++) new Location(Bukkit.getWorld("world"), 5, 64, z).getBlock().setType(Material.STONE);
		// Bob is refused /build and then refused the break. Alex enters build mode, and his break
		// of 5 64 5 leaves air.
		String shown = run("Bob /build", "break Bob 5 64 5", "Alex /build", "break Alex 5 64 5");
		assertTrue(shown.contains("[Bob] " + DENIED), shown);
		shows(shown, "Bob", "§7Du darfst den Block §eSTONE §7nicht entfernen!");
		shows(shown, "Alex", "§aDu hast den BauModus betreten!");
		assertFalse(shown.contains("[Alex] " + PRE + "§7Du darfst"), shown);
		assertEquals(Material.AIR, block(5, 64, 5));
		// A second /build switches the mode off again, so the break at z 6 is refused and the
		// stone stays.
		shown = run("Alex /build", "break Alex 5 64 6");
		shows(shown, "Alex", "§cDu hast den BauModus verlassen!", "§7Du darfst den Block §eSTONE §7nicht entfernen!");
		assertEquals(Material.STONE, block(5, 64, 6));
	}

	@Test
	void j9ForcemapInTheLobby() throws Exception {
		arena();
		// Creates a second map, Zweite, with RED's bed at x 54 and BLUE's at x -54, and saves it.
		// Then Alex rejoins as op and Bob joins.
		run("join Alex op", "Alex /bw", "Alex /bw createmap Zweite", "move Alex 54 64 0", "Alex /bw createTeam Zweite RED", "Alex /bw setBed Zweite RED",
				"move Alex -54 64 0", "Alex /bw createTeam Zweite BLUE", "Alex /bw setBed Zweite BLUE", "Alex /bw save", "join Alex op", "join Bob");
		// The map is picked at random on enable; the round on the other, forced map gets only its beds.
		int bed = run("Alex /map").contains("§bArena") ? 54 : 24, old = bed == 54 ? 24 : 54;
		String shown = run("Alex /forcemap Zweite", "Alex /map", "board Bob");
		assertTrue(shown.contains("[broadcast] " + PRE + "§7Die Map wurde zu §6Zweite §7geändert."), shown);
		shows(shown, "Alex", "§7Es wird die Map §bZweite §7gespielt.");
		// Forcing back to Arena changes the board again, so the map can be forced more than once
		// in the lobby.
		assertTrue(shown.contains("  5 §7Zweite") && run("Alex /forcemap Arena", "board Bob").contains("  5 §7Arena"), shown);
		// An unknown name, Bob's attempt and Alex's bare command all end in the error line for
		// their sender; only Alex also sees the list of maps.
		shown = run("Alex /forcemap Nope", "Bob /forcemap Arena", "Alex /forcemap");
		shows(shown, "Alex", "§7Diese  Map existiert nicht.", "§cEin Fehler ist aufgetreten.");
		assertTrue(shown.contains("[Alex] §7Mögliche Maps§8: §cArena"), shown);
		shows(shown, "Bob", "§cEin Fehler ist aufgetreten.");
		// All four bed blocks are cleared, so the checks below show only which beds the started
		// round placed.
		for (int x : new int[] { bed, -bed, old, -old }) new Location(Bukkit.getWorld("world"), x, 64, 0).getBlock().setType(Material.AIR);
		// Forces the map not chosen at enable, seats two players in each team through menu slots 3
		// (RED) and 1 (BLUE), and starts the round.
		run("Alex /forcemap " + (bed == 54 ? "Zweite" : "Arena"), "join Cara", "join Dan", "use Alex", "click Alex 3", "use Bob", "click Bob 1", "use Cara",
				"click Cara 3", "use Dan", "click Dan 1", "Alex /start", "tick 160");
		// The forced map's BLUE bed at -bed is placed as glowstone, while the enable-time map's
		// RED bed at old stays air.
		assertEquals(Material.GLOWSTONE, block(-bed, 64, 0));
		assertEquals(Material.AIR, block(old, 64, 0));
		// Once the round runs, /forcemap is refused as a lobby-only command.
		shows(run("Alex /bw", "Alex /forcemap Arena"), "Alex", "§cDu kannst dieses Kommando nur in der Lobby verwenden.");
	}

	@Test
	void j10MapTellsTheMap() throws Exception {
		arena();
		// Only Alex, who joined as op, gets the hint about /forcemap under the map name.
		String shown = run("join Alex op", "join Bob", "Alex /map", "Bob /map");
		shows(shown, "Alex", "§7Es wird die Map §bArena §7gespielt.", "§aDu kannst die Map mit §6/forcemap <map> §aändern.");
		shows(shown, "Bob", "§7Es wird die Map §bArena §7gespielt.");
		assertFalse(shown.contains("[Bob] " + PRE + "§aDu kannst"), shown);
		// After /bw the /map reply no longer carries the /forcemap hint.
		assertFalse(run("Alex /bw", "Alex /map").contains("/forcemap"));
	}

	@Test
	void j11StartShortensTheCountdown() throws Exception {
		lobby();
		// Bob lacks permission. Alex's /start cuts the countdown to 5, and one second later that
		// value is broadcast and shown as Bob's level.
		String shown = run("Bob /start", "Alex /start", "tick 20");
		assertTrue(shown.contains("[Bob] " + DENIED), shown);
		shows(shown, "Alex", "§6Der CountDown wurde auf §a5 Sekunden §6verkürzt!");
		assertTrue(shown.contains("[broadcast] " + PRE + "§7Das Spiel beginnt in §a5 §7Sekunden."), shown);
		assertEquals(5, player("Bob").getLevel());
		// A second /start is refused because fewer than 10 seconds remain.
		shows(run("Alex /start"), "Alex", "§cDie Zeit ist bereits unter §e10 Sekunden§c.");
		// 100 ticks are the remaining 5 seconds, so the start title appears and /start is refused
		// outside the lobby.
		shown = run("tick 100", "Alex /start");
		assertTrue(shown.contains("[Alex] title: §7Das Spiel startet"), shown);
		shows(shown, "Alex", "§cDu kannst dieses Kommando nur in der Lobby verwenden.");
	}

	@Test
	void j11StartInstantBalancesTeamsAndStarts() throws Exception {
		arena();
		// Lowers the start threshold from 4 to 2 players, so the two players below may start at
		// once.
		write("plugins/BW/config.yml", read("plugins/BW/config.yml").replace("playersforstart: 4", "playersforstart: 2"));
		run("reload", "join Alex op", "join Bob");
		// instant skips the countdown. Alex and Bob, who picked no team, are put in RED and BLUE
		// and sent to the spawns at x 20 and x -20.
		String shown = run("Alex /start instant", "tick 20");
		shows(shown, "Alex", "§eDas Spiel wurde §6sofort §egestartet.", "§7Dir Wurde das §c§cTeam Rot §7zugewiesen.");
		shows(shown, "Bob", "§7Dir Wurde das §9§9Team Blau §7zugewiesen.");
		assertTrue(shown.contains("[Alex] teleported to world 20.0 64.0 0.0") && shown.contains("[Bob] teleported to world -20.0 64.0 0.0"), shown);
		// No SEVERE line may appear in the transcript during the instant start.
		assertFalse(shown.contains("SEVERE"), shown);
	}

	@Test
	void j12StatsAfterARound() throws Exception {
		round();
		// Alex breaks BLUE's bed at -24 and kills Bob with 20 damage. Ten ticks pass before the
		// stats are read.
		run("break Alex -24 64 0", "hit Alex Bob 20", "tick 10");
		// Eve never joined, so her lookup reports that she has not played.
		String shown = run("Alex /stats", "Cara /stats Bob", "Cara /stats Eve");
		shows(shown, "Alex", "§7Statistiken von §eAlex", "§7Spiele Gespielt§8: §e1", "§7Spiele Gewonnen§8: §e0", "§7Spieler Getötet§8: §e1",
				"§7Tode§8: §e0", "§7Betten zerstört§8: §e1");
		shows(shown, "Cara", "§7Statistiken von §eBob", "§7Tode§8: §e1", "§7Spieler Getötet§8: §e0", "§eDieser Spieler hat noch kein BedWars gespielt.");
		// Stats are kept in one YAML file per player, named by UUID.
		String file = read("plugins/BW/Stats/" + player("Alex").getUniqueId() + ".yml");
		assertTrue(file.contains("GAMESPLAYED: 1") && file.contains("KILLS: 1") && file.contains("BEDDESTROYED: 1"), file);
	}

	@Test
	void j13DebugTellsTheState() throws Exception {
		round();
		// With BLUE's bed broken, RED shows ✔, and BLUE and the empty YELLOW team show ✖. The
		// lobby countdown reads 0 during the round.
		String shown = run("break Alex -24 64 0", "Bob /debug", "Alex /debug");
		assertTrue(shown.contains("[Bob] " + DENIED), shown);
		// The trailing newline proves nothing follows the colon for the team without members.
		shows(shown, "Alex", "§7Status§8: §eINGAME §7Map§8: §eArena", "§7LobbyCD§8: §e0 §7Spieler§8: §e4",
				"§cTeam Rot §7Bett§8: §a✔ §7Spieler§8:§e Alex Cara", "§9Team Blau §7Bett§8: §c✖ §7Spieler§8:§e Bob Dan",
				"§eTeam Gelb §7Bett§8: §c✖ §7Spieler§8:§e\n");
	}
}
