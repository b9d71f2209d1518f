/*
 * Covers enabling and disabling the plugin and the start before any setup. A fresh enable writes
 * config.yml and beds.yml with defaults and registers the commands; an enable after setup picks
 * the map and places the stored beds. Without GameAPI, joins are only announced. A reload in a
 * running round removes players, entities and platform glass, and the last two tests cover first
 * join and maintenance.
 */
package de.renbezo.BedWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/** J1 to J5: enabling, disabling and the setup start. */
class StartStopTest extends ServerTest {

	@Test
	void j1FreshInstallEnablesWithDefaults() throws Exception {
		// start() returns everything the enable printed, so no SEVERE line may appear.
		String log = start(true);
		assertFalse(log.contains("SEVERE"), log);
		String config = read("plugins/BW/config.yml");
		// The stored prefix uses & colour codes, unlike the § codes in sent messages.
		assertTrue(config.contains("prefix: (&8❘ &6BedWars &8▶"), config);
		assertTrue(config.contains("playersforstart: 4") && config.contains("coinsforwin: 500"), config);
		assertTrue(new File("plugins/BW/beds.yml").exists());
		for (String cmd : new String[] { "BW", "forcemap", "debug", "build", "start", "map", "stats" }) {
			assertTrue(Bukkit.getPluginManager().getCommand(cmd) != null, cmd);
		}
	}

	@Test
	void j1EnablePicksTheMapAndPlacesTheStoredBeds() throws Exception {
		arena();
		// out still holds the /bw save output returned by arena(), including the enable after the
		// save.
		assertFalse(out.toString().contains("SEVERE"), out.toString());
		assertTrue(out.toString().contains("Es wird in dieser Runde die Map Arena"));
		// Both teams' stored bed blocks become glowstone at enable.
		assertEquals(Material.GLOWSTONE, block(24, 64, 0));
		assertEquals(Material.GLOWSTONE, block(-24, 64, 0));
	}

	@Test
	void j2WithoutGameApiOnlyTheNoticeListenerWorks() throws Exception {
		String log = start(false);
		assertTrue(log.contains("Die GameAPI wurde nicht gefunden"));
		String shown = run("join Alex op", "Alex /map");
		// /map only gives a notice that GameAPI is missing.
		assertTrue(shown.contains("[Alex] §8❘ §6BedWars §8▶ §cEs wurde keine GameAPI gefunden"), shown);
		assertTrue(shown.contains("[broadcast] §8❘ §6BedWars §8▶ §3Alex §7hat den Server betreten."), shown);
		assertFalse(shown.contains("SEVERE"), shown);
	}

	@Test
	void j3DisableKicksAndClearsFlatsAndEntities() throws Exception {
		round();
		// Page 7, slot 20 buys a Rettungsplatform for the gold.
		run("move Alex 22 64 2", "give Alex gold_ingot 3", "useentity Alex", "click Alex 7", "click Alex 20");
		run("hold Alex " + slot("Alex", "§cRettungsplatform §7(Rechtsclick)"), "move Alex 30 70 30", "use Alex");
		assertEquals(Material.GLASS, block(30, 69, 30));
		assertFalse(Bukkit.getWorld("world").entities.isEmpty());
		// The reload comes before the platform's 200-tick cleanup, so the disable itself removes
		// the glass, kicks everyone and clears the world's entities.
		String shown = run("reload");
		assertEquals(Material.AIR, block(30, 69, 30));
		assertTrue(shown.contains("[Bob] kicked: (§8❘ §6BedWars §8▶§cDer Server restartet oder wurde gestoppt!"), shown);
		assertTrue(Bukkit.getOnlinePlayers().isEmpty());
		assertTrue(Bukkit.getWorld("world").entities.isEmpty());
	}

	@Test
	void j4FirstJoinUnconfiguredSetupOrKick() throws Exception {
		start(true);
		// With no map set up, a join without op is kicked.
		String shown = run("join Bob");
		assertTrue(shown.contains("[Bob] kicked: §cBedWars ist nicht eingerichtet!"), shown);
		// An op instead gets the setup steps, starting with createMap.
		shown = run("join Alex op");
		assertTrue(shown.contains("[Alex] (§8❘ §6BedWars §8▶ §71. §b/bw createMap <name>"), shown);
		shown = run("Alex /bw createmap Arena");
		assertTrue(shown.contains("§aEs wurde die Map §3Arena §aerstellt."), shown);
		assertTrue(read("plugins/BW/Maps.yml").contains("- Arena"));
	}

	@Test
	void j5MaintenanceKicksPlayersWithoutPermission() throws Exception {
		arena();
		// arena() left maintenance; Bob joins first, then Alex's /bw turns maintenance on and
		// kicks Bob, who lacks the permission.
		String shown = run("join Bob", "join Alex op", "Alex /bw");
		assertTrue(shown.contains("[broadcast] (§8❘ §6BedWars §8▶ §aDer Server wurde in den Wartungsmodus gesetzt."), shown);
		assertTrue(shown.contains("[Alex] (§8❘ §6BedWars §8▶ §7Nutze §b/bw <map> §7um das Setup zu öffnen."), shown);
		assertTrue(shown.contains("[Bob] kicked: §7BedWars ist im §cWartungsmodus"), shown);
		assertNull(player("Bob"));
		// While in maintenance, the server list shows the maintenance motd.
		assertTrue(run("ping").contains("motd: (§8❘ §6BedWars §8▶ §cBedWars befindet sich im Wartungsmodus."));
	}
}
