/*
 * Tests the map setup on a fresh server, both the /bw commands and the setup inventory menus,
 * through the messages Alex gets and the YAML files they write. wartung() gives a newly started
 * server with Alex as op and the map Arena; menus are then driven with click slot commands and
 * read back with view. Stored values are checked by loading Maps.yml, beds.yml, Locations.yml or
 * config.yml from disk. /bw save reloads the plugin and kicks Alex, so a test that looks at the
 * result afterwards joins him again.
 */
package de.renbezo.BedWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** J6 and J7: the /bw setup commands and the setup menus, and what they store. */
class SetupTest extends ServerTest {
	/**
	 * Holds "[Alex] ", so shows() only matches lines sent to Alex.
	 */
	static final String P = "[Alex] (§8❘ §6BedWars §8▶ ";

	/** Asserts that every line was shown to Alex with the prefix. */
	static void shows(String shown, String... lines) {
		// On failure the message gives the missing line followed by the whole output.
		for (String line : lines) assertTrue(shown.contains(P + line), line + "\n" + shown);
	}

	static YamlConfiguration yml(String file) {
		// Reads the file anew on each call, so it reflects the latest write by the plugin.
		return YamlConfiguration.loadConfiguration(new File("plugins/BW/" + file));
	}

	/** A fresh server in WARTUNG (first join) with the map Arena. */
	void wartung() throws Exception {
		start(true);
		// Alex, as op on first join, may run the setup, and createmap gives the map every later
		// command names.
		run("join Alex op", "Alex /bw createmap Arena");
	}

	@Test
	void j6SetupCommandsAndTheirErrors() throws Exception {
		start(true);
		// All setup commands run at Alex's join spot; only the map item needs an item in hand,
		// hence the stone given first.
		String shown = run("join Alex op", "Alex /bw createmap Arena", "Alex /bw setlobbyspawn", "Alex /bw setStats", "Alex /bw createTeam Arena RED",
				"Alex /bw setVillager Arena RED", "Alex /bw addspawner Arena GOLD", "Alex /bw setBed Arena RED", "Alex /bw setTeamCount Arena 2",
				"give Alex stone", "Alex /bw setMapItem Arena", "Alex /bw saveMap");
		shows(shown, "§aEs wurde die Map §3Arena §aerstellt.", "§7Du hast den §3Lobbyspawnpunkt §7gesetzt.", "§6Du hast die §eStats §6gesetzt!",
				"§7Du hast den Spawn für das Team §cRED §7erstellt.", "§6Villager wurde hinzugefügt [§6Arena§a]", "§7Spawner wurde erstellt.",
				"§aBed gesetzt.", "§7Du hast die Teamanzahl auf §32 §7geändert!", "§7Item der Map wurde zu §bSTONE §7geändert!",
				"§6Die Map wurde gespeichert, und wird nicht zurückgesetzt!");
		// The six commands naming the map Nope fail, and the map item is set again with an empty
		// slot 8 in hand.
		shown = run("Alex /bw createTeam Nope RED", "Alex /bw createTeam Arena PINK", "Alex /bw setVillager Arena PINK",
				"Alex /bw setVillager Nope RED", "Alex /bw setTeamCount Arena x", "Alex /bw setTeamCount Nope 3", "Alex /bw addspawner Arena DIAMOND",
				"Alex /bw addspawner Nope GOLD", "Alex /bw setBed Nope RED", "Alex /bw setMapItem Nope",
				"hold Alex 8", "Alex /bw setMapItem Arena");
		// Split minus one counts the matches only while more output follows the last one, because
		// split drops trailing empty strings; here the later commands print after it.
		assertEquals(3, shown.split("§cDiese Map existiert nicht\\.").length - 1, shown);
		// Three of the six unknown-map errors end with a dot, and three end with an exclamation
		// mark.
		assertEquals(3, shown.split("§cDiese Map existiert nicht!").length - 1, shown);
		// PINK on createTeam lists the valid teams, PINK on setVillager is an invalid team, "x" is
		// not a number, and DIAMOND is not a spawner type.
		shows(shown, "§cDu musst eines der folgenden Teams auswählen: §bGREEN, BLUE, YELLOW, RED", "§cUngültiges Team!",
				"§cDu hast eine Falsche Zahl eingegeben.", "§cSpawnertyp 'DIAMOND' wurde nicht gefunden! Typen: BRONZE, IRON, GOLD",
				"§cDu hast kein Item in der Hand!");
		shown = run("Alex /bw save");
		shows(shown, "§aAlle Einstellungen werden Gespeichert, der Wartungsmodus wird verlassen.");
		// Saving leaves maintenance: Alex is kicked and the plugin is enabled again.
		assertTrue(shown.contains("[Alex] kicked: ") && shown.contains("[INFO] Enabling BedWars"), shown);
		assertTrue(run("ping").contains("motd: §bBedWars Lobby"));
	}

	@Test
	void j6CommandsStoreTheMapInMapsYml() throws Exception {
		wartung();
		// The position has fractional coordinates plus yaw 90 and pitch 10, to show which settings
		// keep them; "iron" is given in lower case.
		run("move Alex 20.5 64 -3.5 90 10", "Alex /bw createTeam Arena BLUE", "Alex /bw setVillager Arena BLUE", "Alex /bw addspawner Arena BRONZE",
				"Alex /bw addspawner Arena iron", "Alex /bw setTeamCount Arena 3", "Alex /bw setBed Arena BLUE");
		YamlConfiguration maps = yml("Maps.yml");
		assertEquals(List.of("Arena"), maps.getStringList(".maps"));
		// The team spawn keeps exact doubles, the view angles and the world name.
		assertEquals(20.5, maps.getDouble(".Arena.names.BLUE.loc.x"));
		assertEquals(-3.5, maps.getDouble(".Arena.names.BLUE.loc.z"));
		assertEquals(90, maps.getDouble(".Arena.names.BLUE.loc.yaw"));
		assertEquals(10, maps.getDouble(".Arena.names.BLUE.loc.pitch"));
		assertEquals("world", maps.getString(".Arena.names.BLUE.loc.w"));
		// The villager keeps the exact coordinates too.
		assertEquals(-3.5, maps.getDouble(".Arena.villagers.BLUE.z"));
		assertEquals("world", maps.getString(".Arena.villagers.BLUE.w"));
		// Math.round: 20.5 gives 21, -3.5 gives -3
		assertEquals(List.of("world 21 64 -3"), maps.getStringList(".Arena.Spawners.BRONZE"));
		// The lower-case "iron" is stored under IRON.
		assertEquals(List.of("world 21 64 -3"), maps.getStringList(".Arena.Spawners.IRON"));
		assertEquals(3, maps.getInt(".Arena.teamCount"));
		// beds.yml keeps block coordinates; the block becomes glowstone at once
		YamlConfiguration beds = yml("beds.yml");
		// Block coordinates come from flooring: 20.5 gives 20 and -3.5 gives -4, while spawners
		// round to 21 and -3.
		assertEquals(List.of(20, 64, -4, "world"), List.of(beds.getInt(".Arena.BLUE.x"), beds.getInt(".Arena.BLUE.y"), beds.getInt(".Arena.BLUE.z"),
				beds.getString(".Arena.BLUE.w")));
		assertEquals(Material.GLOWSTONE, block(20, 64, -4));
	}

	@Test
	void j6LocationsAndTeamCountAreReadBackAfterSave() throws Exception {
		wartung();
		// The lobby spawn takes the angled position; stats and the RED team are set at 5 70 5
		// before the save.
		run("move Alex 20.5 64 -3.5 90 10", "Alex /bw setlobbyspawn", "move Alex 5 70 5", "Alex /bw setStats", "Alex /bw createTeam Arena RED",
				"Alex /bw setTeamCount Arena 3", "Alex /bw save");
		assertEquals(-3.5, yml("Locations.yml").getDouble(".Lobbyspawn.z"));
		// With nobody online, the ping shows 3 slots, following the stored team count of 3.
		assertTrue(run("ping").contains("slots: 0/3"));
		String shown = run("join Alex op");
		// The rejoin goes to the stored lobby spawn, angles included, and shows the stats entity
		// at 5 70 5.
		assertTrue(shown.contains("[Alex] teleported to world 20.5 64.0 -3.5"), shown);
		assertTrue(shown.contains("spawned at 5.00 70.00 5.00: §6Statistiken von §aAlex"), shown);
		assertEquals(90, player("Alex").getLocation().getYaw());
		assertEquals(10, player("Alex").getLocation().getPitch());
	}

	@Test
	void j7SetupMenuMainPage() throws Exception {
		wartung();
		// Slots 10 and 11 are each clicked twice, so the second clicks report an existing point;
		// 30, 31 and 32 add bronze, iron and gold spawners.
		String shown = run("move Alex 3.5 64 -7.6", "Alex /bw Arena", "click Alex 10", "Alex /bw Arena", "click Alex 10", "Alex /bw Arena",
				"click Alex 11", "Alex /bw Arena", "click Alex 11", "Alex /bw Arena", "click Alex 30", "Alex /bw Arena", "click Alex 31", "Alex /bw Arena", "click Alex 32");
		assertTrue(shown.contains("[Alex] opens inventory §bBedWars Setup von §eArena"), shown);
		shows(shown, "§aÖffne Setup für §6Arena", "§7Der §bLobbyspawnpunkt §7wurde gesetzt.", "§cDieser Punkt existiert bereits.",
				"§7Die §dStatslocation §7wurde gesetzt.", "§7Du hast einen §cBRONZE §7Spawner gesetzt.", "§7Du hast einen §7Eisen §7Spawner gesetzt.",
				"§7Du hast einen §6GOLD §7Spawner gesetzt.");
		assertEquals(2, shown.split("Dieser Punkt existiert bereits").length - 1, shown);
		// The stats location keeps the exact -7.6.
		assertEquals(-7.6, yml("Locations.yml").getDouble(".Stats.z"));
		for (String type : new String[] { "BRONZE", "IRON", "GOLD" }) {
			// Spawner entries are rounded: 3.5 gives 4 and -7.6 gives -8.
			assertEquals(List.of("world 4 64 -8"), yml("Maps.yml").getStringList(".Arena.Spawners." + type));
		}
		shown = run("Alex /bw Arena", "view Alex");
		// Entries that are set show ink sack data 10; open ones show data 8, as the team page test
		// shows.
		assertTrue(shown.contains("10: INK_SACK x1:10 §bLobbyspawn [§a✔  Erledigt]") && shown.contains("11: INK_SACK x1:10 §dStats [§a✔  Erledigt]"), shown);
	}

	@Test
	void j7TeamPagesSetSpawnVillagerBedAndGoBack() throws Exception {
		wartung();
		// Slots 14, 15, 16 and 13 open the BLUE, YELLOW, GREEN and RED pages, and 9 goes back; the
		// last 13, on RED's page, asks for the villager before any spawn.
		String shown = run("Alex /bw Arena", "click Alex 14", "click Alex 9", "click Alex 15", "click Alex 9", "click Alex 16", "click Alex 9",
				"click Alex 13", "click Alex 13");
		for (String team : new String[] { "§9§9Team Blau", "§e§eTeam Gelb", "§a§aTeam Grün", "§c§cTeam Rot" }) {
			assertTrue(shown.contains("[Alex] opens inventory §eArena §8-> " + team), team);
		}
		shows(shown, "§cDu musst erst den §eSpawnpunkt §cfür dieses Team setzen. §7[§eArena§7]");
		// The refused villager stores nothing.
		assertEquals(null, yml("Maps.yml").getString(".Arena.villagers.RED.w"));
		// On RED's page, 10 sets the spawn, 13 the villager and 16 the bed, and a second 10 is
		// refused.
		shown = run("Alex /bw Arena", "click Alex 13", "move Alex 20 64 0", "click Alex 10", "move Alex 22 64 2", "click Alex 13",
				"move Alex 24.5 64 0.5", "click Alex 16", "click Alex 10");
		shows(shown, "§aDu hast den Spawn für §c§cTeam Rot §agesetzt. §7[§eArena§7]", "§aDu hast den Villager für §c§cTeam Rot §agesetzt. §7[§eArena§7]",
				"§aDu hast das Bett für §c§cTeam Rot §agesetzt. §7[§eArena§7]", "§cDieser Punkt existiert bereits.");
		assertEquals(20, yml("Maps.yml").getDouble(".Arena.names.RED.loc.x"));
		assertEquals(22, yml("Maps.yml").getDouble(".Arena.villagers.RED.x"));
		// The bed at 24.5 is stored as block x 24.
		assertEquals(24, yml("beds.yml").getInt(".Arena.RED.x"));
		// A second villager or bed for the same team is refused.
		shows(run("Alex /bw Arena", "click Alex 13", "click Alex 13"), "§cDer Villager ist bereits gesetzt.");
		shows(run("Alex /bw Arena", "click Alex 13", "click Alex 16"), "§cDieses Bett existiert bereits.");
	}

	@Test
	void j7BedFromTheTeamPageIsPlacedOnEnableAndMarked() throws Exception {
		wartung();
		run("Alex /bw Arena", "click Alex 13", "move Alex 20 64 0", "click Alex 10", "move Alex 24 64 0", "click Alex 16");
		// Unlike /bw setBed, a bed set from the team page leaves the block empty until the plugin
		// is enabled.
		assertEquals(Material.AIR, block(24, 64, 0));
		run("Alex /bw save");
		assertEquals(Material.GLOWSTONE, block(24, 64, 0));
		// The save kicked Alex, so he joins again before the RED page can be viewed.
		String shown = run("join Alex op", "Alex /bw Arena", "click Alex 13", "view Alex");
		assertTrue(shown.contains("10: INK_SACK x1:10 §a✔  Erledigt") && shown.contains("16: INK_SACK x1:10 §a✔  Erledigt"), shown);
		// Spawn and bed show as done, while the villager slot still asks to be placed.
		assertTrue(shown.contains("13: INK_SACK x1:8 §7→ Klicke zum Platzieren"), shown);
	}

	@Test
	void j7ItemSettingsToggleAndGoBack() throws Exception {
		wartung();
		// Slot 35 opens the item settings; slot 10 is clicked twice and ends allowed again, while
		// 12 and 14 are clicked once and end forbidden.
		String shown = run("Alex /bw Arena", "click Alex 35", "click Alex 10", "click Alex 12", "click Alex 14", "click Alex 10", "view Alex");
		assertTrue(shown.contains("[Alex] opens inventory §eSettings für §bArena"), shown);
		assertTrue(shown.contains("10: INK_SACK x1:10 §a✔  Erlaubt") && shown.contains("12: INK_SACK x1:8 §c× Verboten"), shown);
		String config = read("plugins/BW/config.yml");
		// Each click writes config.yml at once, without a save.
		assertTrue(config.contains("magicstick: false\n    bedrevive: true\n    magicBoots: false\n    mobileBed: true"), config);
		run("click Alex 16");
		assertTrue(read("plugins/BW/config.yml").contains("bedrevive: false"));
		// Slot 9 returns to the map's main setup page.
		assertTrue(run("click Alex 9").contains("[Alex] opens inventory §bBedWars Setup von §eArena"));
	}
}
