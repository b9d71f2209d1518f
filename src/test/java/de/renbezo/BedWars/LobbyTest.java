/*
 * Covers the lobby phase: joining, the countdown and its announcements, the team menu, kits bought
 * with coins, the nick and leave items, protection, quitting, the sneaking stats holograms and the
 * ping text per phase. The last two tests cover team balancing and how the countdown stops and
 * restarts. found() turns every match of a line pattern into one space-joined string, so a series
 * of broadcasts or titles is compared in one assertion. count() counts plain occurrences of a
 * text.
 */
package de.renbezo.BedWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/** J14 to J23: the lobby (join, countdown, team menu, kits, nick, leaving, protection, quit, stats sneak, server ping), team balancing and countdown edges. */
class LobbyTest extends ServerTest {
	/**
	 * The same prefix string that CommandsTest calls PRE.
	 */
	static final String P = "(§8❘ §6BedWars §8▶ ";

	/** The first groups of every match of regex (multiline), joined by spaces. */
	static String found(String out, String regex) {
		// MULTILINE makes ^ and $ match at every transcript line. Matches are joined in order, and
		// no match gives an empty string.
		return Pattern.compile(regex, Pattern.MULTILINE).matcher(out).results().map(m -> m.group(1)).collect(Collectors.joining(" "));
	}

	static int count(String out, String text) {
		// The limit -1 keeps trailing empty pieces, so a text at the very end still counts. For
		// example, "a,b," split on "," gives 3 pieces, so the count is 2.
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	void j14JoinShowsLobbyAndCountdownStartsAtPlayersForStart() throws Exception {
		arena();
		// Two players are enough to start in this test.
		write("plugins/BW/config.yml", read("plugins/BW/config.yml").replace("playersforstart: 4", "playersforstart: 2"));
		String shown = run("reload", "join Alex op");
		assertTrue(shown.contains("[Alex] teleported to world 0.0 64.0 0.0"), shown);
		// The stats hologram's title line sits at height 70.00, and the deaths line sits lower at
		// 68.75.
		assertTrue(shown.contains("spawned at 0.00 70.00 0.00: §6Statistiken von §aAlex") && shown.contains("spawned at 0.00 68.75 0.00: §eTode§8: §60"), shown);
		assertTrue(shown.contains("[Alex] tab team map §7[Alex]"), shown);
		// With one of two needed players online, the action bar says one player is missing.
		assertTrue(shown.contains("[Alex] actionbar: §eEs fehlen noch §61 §eSpieler zum starten(§61/2§e)"), shown);
		assertTrue(run("status Alex").contains("health 20.0/20.0, food 20, level 0"));
		// found keeps only the § text of each numbered board line, so the whole board reads as one
		// string.
		assertEquals("§7» §aOnline§8: §71 §7» §aMap§8: §7Arena §7» §aStatus§8: §7warte...", found(run("board Alex"), "^  \\d+ (§.*)$"));
		assertEquals(0, slot("Alex", "§aTeams"));
		assertEquals(4, slot("Alex", "§aAutomatisches Nicken"));
		assertEquals(8, slot("Alex", "§cBedWars Verlassen"));
		// 240 ticks with one player bring four more reminders and no countdown.
		shown = run("tick 240");
		assertEquals(4, count(shown, "[Alex] actionbar: §eEs fehlen noch"), shown);
		assertFalse(shown.contains("beginnt"), shown);
		// The second join reaches the threshold, and the countdown first broadcasts 90 seconds.
		assertTrue(run("join Bob", "tick 20").contains("[broadcast] " + P + "§7Das Spiel beginnt in §a90 §7Sekunden."));
	}

	@Test
	void j15CountdownTicksAnnouncesAndPreparesTheRound() throws Exception {
		lobby();
		String shown = run("tick 20", "status Alex", "board Alex");
		// One second in, the countdown shows 90 in the action bar, as the level and as 1:30 on the
		// board.
		assertTrue(shown.contains("[Alex] actionbar: §690") && shown.contains("level 90") && shown.contains("  2 §71:30"), shown);
		// 1780 ticks are 89 seconds. shown keeps the first second's output, so the whole run from
		// 90 is searched.
		shown += run("tick 1780");
		// Broadcasts fall on 90, 60, 40, 20, 10, 5, 3, 2 and 1. Titles show 90 to 20 and 5, with
		// the map name between them.
		assertEquals("90 60 40 20 10 5 3 2 1", found(shown, "^\\[broadcast\\] .*beginnt in §a(\\d+) "));
		assertEquals("§e90 §e60 §e40 §e20 §6Arena §e5", found(shown, "^\\[Alex\\] title: (.*)$"));
		// Each player's team is announced by subtitle during the countdown.
		assertTrue(shown.contains("[Alex] subtitle: §cTeam Rot") && shown.contains("[Bob] subtitle: §9Team Blau"), shown);
		// Once the round starts the Teams and nick items are gone, and the leave item moves to
		// slot 4.
		assertEquals(4, slot("Alex", "§cBedWars Verlassen"));
		assertEquals(-1, slot("Alex", "§aTeams"));
		assertEquals(-1, slot("Alex", "§aAutomatisches Nicken"));
	}

	@Test
	void j16TeamMenuJoinsSwitchesAndRefusesTheSameTeam() throws Exception {
		arena();
		String shown = run("join Alex op", "join Bob", "use Alex", "view Alex");
		// The menu shows BLUE in slot 1 and RED in slot 3 as stained clay with data 11 and 14, and
		// no members yet.
		assertTrue(shown.contains("[Alex] opens inventory §aTeams\nAlex sees §aTeams\n  1: STAINED_CLAY x1:11 §7Team §9BLAU []\n  3: STAINED_CLAY x1:14 §7Team §cROT []\n"), shown);
		// Joining RED rebuilds its tab team, lists the team's members to the joiner and closes the
		// menu.
		shown = run("click Alex 3", "view Alex", "use Bob", "click Bob 3");
		assertTrue(shown.contains("[Alex] tab team RED removed\n[Alex] tab team RED §c[Alex, Bob]"), shown);
		assertTrue(shown.contains("[Alex] " + P + "§7Du spielst in Team §cRot §7mit§8:\n[Alex] " + P + "§7• §aAlex\nAlex has no inventory open"), shown);
		assertTrue(shown.contains("[Bob] " + P + "§7• §aAlex\n[Bob] " + P + "§7• §aBob\n"), shown);
		// Clicking RED again is refused. Alex then switches to BLUE, and the lore of each team
		// shows its one member.
		shown = run("use Alex", "click Alex 3", "click Alex 1", "use Bob", "view Bob");
		assertTrue(shown.contains("[Alex] " + P + "§cDu bsit bereits in diesem Team."), shown);
		assertTrue(shown.contains("§7Team §9BLAU [§7» §8Alex]\n  3: STAINED_CLAY x1:14 §7Team §cROT [§7» §8Bob]"), shown);
	}

	@Test
	void j17KitBoughtWithCoinsAndGivenAfterDeath() throws Exception {
		write("plugins/BW/config.yml", "kits:\n  enabled: true\n");
		lobby();
		// The coins are written after the lobby is built, giving Alex 600.
		write("plugins/GameAPI/coins.yml", player("Alex").getUniqueId() + ": 600\n");
		assertEquals(3, slot("Alex", "§cBedWars Kits"));
		// A click outside the window (-999) and one in the player's own inventory must neither
		// fail nor buy.
		String shown = run("hold Alex 3", "use Alex", "click Alex -999", "click Alex 0 own");
		assertTrue(shown.contains("[Alex] opens inventory §cWähle ein Kit!"), shown);
		assertFalse(shown.contains("SEVERE") || shown.contains("gekauft"), shown);
		// Slot 1 buys Stone for 500 of the 600 coins, leaving 100, and the kit item then sits in
		// slot 4.
		shown = run("click Alex 1", "view Alex");
		assertTrue(shown.contains(P + "§7Du hast das Kit §eStone §7für §e500 §7Coins gekauft.\nAlex has no inventory open"), shown);
		assertTrue(read("plugins/GameAPI/coins.yml").contains(": 100"));
		assertEquals(4, slot("Alex", "§6Stone"));
		// With 100 coins left, the kit in slot 4 is refused and the menu closes.
		shown = run("use Alex", "click Alex 4", "view Alex");
		assertTrue(shown.contains(P + "§cDu hast du wenig Coins\nAlex has no inventory open"), shown);
		write("plugins/GameAPI/coins.yml", player("Alex").getUniqueId() + ": 1500\n");
		// With 1500 coins Alex buys the kit in slot 7. After a death he respawns with 2 of its
		// Gold item in slot 0.
		run("use Alex", "click Alex 7", "Alex /start", "tick 160", "damage Alex 30", "tick 8");
		assertEquals(0, slot("Alex", "§6Gold"));
		assertEquals(2, player("Alex").getInventory().getItem(0).getAmount());
	}

	@Test
	void j18NickItemTogglesTheNick() throws Exception {
		lobby();
		// Using the nick item changes the display name and turns the item's name red. A second use
		// restores both.
		run("hold Alex 4", "use Alex");
		assertNotEquals("Alex", player("Alex").getDisplayName());
		assertEquals(4, slot("Alex", "§cAutomatisches Nicken"));
		run("use Alex");
		assertEquals("Alex", player("Alex").getDisplayName());
		assertEquals(4, slot("Alex", "§aAutomatisches Nicken"));
	}

	@Test
	void j19LeaveFireworkKicksInLobbyAndCountdown() throws Exception {
		lobby();
		// The leave firework kicks a player in the lobby, and the player is gone from the server
		// afterwards.
		assertTrue(run("join Eve", "hold Eve 8", "use Eve").contains("[Eve] kicked: §cDu hast BedWars verlassen."));
		assertNull(player("Eve"));
		run("Alex /start", "tick 20", "hold Alex 4");
		// During the countdown the firework sits in slot 4 and still kicks.
		assertTrue(run("use Alex").contains("[Alex] kicked: §cDu hast BedWars verlassen."));
	}

	@Test
	void j20LobbyBlocksPlacingDamageHungerAndSpawns() throws Exception {
		lobby();
		// Placing, damage, hits and hunger all have no effect in the lobby.
		String shown = run("give Alex stone", "hold Alex 1", "place Alex 5 64 5", "damage Alex 5", "hit Bob Alex 5", "hunger Alex 3", "status Alex",
				"spawn zombie 1 64 1", "spawn villager 2 64 2", "spawn dropped_item 3 64 3");
		assertEquals(Material.AIR, block(5, 64, 5));
		assertTrue(shown.contains("health 20.0/20.0, food 20"), shown);
		String entities = run("entities");
		// Of the three spawned entities only the villager remains.
		assertTrue(entities.contains("VILLAGER at world 2.0") && !entities.contains("ZOMBIE") && !entities.contains("DROPPED_ITEM"), entities);
	}

	@Test
	void j21QuitInLobbyBroadcastsRefreshesBoardsAndLeavesTeam() throws Exception {
		lobby();
		// Dan's quit is broadcast and takes him out of BLUE, so the team lore lists Bob alone.
		String shown = run("quit Dan", "use Alex", "view Alex");
		assertTrue(shown.contains("[broadcast] " + P + "§3Dan §7hat den Server verlassen."), shown);
		assertTrue(shown.contains("  1: STAINED_CLAY x1:11 §7Team §9BLAU [§7» §8Bob]"), shown);
	}

	@Test
	void j22SneakingMovesStatsHologramsUntilItStops() throws Exception {
		arena();
		run("join Alex op");
		// One tick of sneaking moves the six stats holograms, one of them to 0.00 63.37 2.00.
		String shown = run("sneak Alex", "tick 1");
		assertEquals(6, count(shown, "moved to"), shown);
		assertTrue(shown.contains("moved to 0.00 63.37 2.00"), shown);
		// While sneaking continues, the holograms follow the player's x.
		assertTrue(run("move Alex 5 64 0", "tick 1").contains("moved to 5.00 63.37 2.00"));
		// Sneaking again respawns them at their place above the spawn, and they stop moving.
		shown = run("sneak Alex", "tick 1");
		assertTrue(shown.contains("spawned at 0.00 70.00 0.00: §6Statistiken von §aAlex") && !shown.contains("moved to"), shown);
		// No further moves follow once sneaking has stopped.
		assertFalse(run("tick 5").contains("moved"));
	}

	@Test
	void j23ServerPingPerPhase() throws Exception {
		lobby();
		// The ping text and slot counts change with the phase: lobby 4/4, ingame 4/20, restart
		// 2/20 after BLUE leaves, and maintenance 1/-1 after /bw.
		assertEquals("motd: §bBedWars Lobby §8- §7Map§8: §bArena §8- §bJoine Jetzt!\nslots: 4/4\n", run("ping"));
		run("Alex /start", "tick 160");
		assertEquals("motd: §6BedWars Ingame §8- §7Map§8: §6Arena\nslots: 4/20\n", run("ping"));
		run("quit Bob", "quit Dan");
		assertEquals("motd: §cBedWars wird gleich neustarten. Warte einen moment...\nslots: 2/20\n", run("ping"));
		run("Alex /bw");
		assertEquals("motd: " + P + "§cBedWars befindet sich im Wartungsmodus.\nslots: 1/-1\n", run("ping"));
	}

	@Test
	void balanceAtFivePutsAPlayerWithoutTeamInTheSmallestTeam() throws Exception {
		write("plugins/BW/config.yml", "playersforstart: 2\n");
		arena();
		String shown = run("join Alex op", "join Bob", "join Cara", "use Alex", "click Alex 3", "Alex /start", "tick 20");
		// Alex chose RED. At the start Bob is put in BLUE and Cara in RED, as the subtitles show
		// in join order.
		assertEquals("§cTeam Rot §9Team Blau §cTeam Rot", found(shown, "^\\[\\w+\\] subtitle: (.*)$"));
	}

	@Test
	void countdownRunsOnceStopsWhenTooFewAndRestartsOnJoin() throws Exception {
		lobby();
		// Eve, joining a running countdown, gets 89 on her action bar, so the countdown goes on
		// rather than restarting.
		assertEquals("§689", found(run("tick 20", "join Eve", "tick 20"), "^\\[Eve\\] actionbar: (.*)$"));
		// Dropping to three players stops the countdown with a broadcast and no further action bar
		// numbers.
		String shown = run("quit Eve", "quit Dan", "tick 20");
		assertTrue(shown.contains("[broadcast] " + P + "§7Es sind nicht genügend Spieler online um die Runde zu starten!"), shown);
		assertFalse(shown.contains("beginnt") || shown.contains("[Alex] actionbar: §6"), shown);
		// The Teams item is back in slot 0, and the board returns to its waiting state.
		assertEquals(0, slot("Alex", "§aTeams"));
		assertEquals("§7» §aOnline§8: §73 §7» §aMap§8: §7Arena §7» §aStatus§8: §7warte...", found(run("board Alex"), "^  \\d+ (§.*)$"));
		assertFalse(run("tick 200").contains("beginnt"));
		// The countdown stays off for 200 ticks, and the fourth join starts it again at 90.
		assertTrue(run("join Dan", "tick 20").contains("beginnt in §a90 "));
	}
}
