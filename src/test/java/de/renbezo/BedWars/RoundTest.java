/*
 * Plays whole BedWars rounds as console lines and checks what players see, which blocks and items
 * result, and what lands in the stats and coin files. Each test climbs ServerTest's chain of
 * arena, lobby and round. This class overrides arena() so that the map also gets an iron spawner
 * and config.yml gets the chosen mobileBed value, and then reloads so the plugin reads the edited
 * files. Tick commands move the server clock forward, so timer results are checked at exact tick
 * counts since the round start.
 */
package de.renbezo.BedWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** J24, J25, J27 to J31: round start, spawners, special items, building, mines, beds and the mobile bed. */
class RoundTest extends ServerTest {
	/**
	 * The chat prefix as players receive it; expected messages are matched as this prefix followed
	 * by the text.
	 */
	static final String P = "(§8❘ §6BedWars §8▶ ";
	/**
	 * arena() copies this into config.yml, so a test must set it before calling round(); with
	 * "true" the replace leaves the default line as it is.
	 */
	String mobileBed = "true";

	/** Arena with an iron spawner at 0 64 -20 and the map's mobileBed setting, reloaded. */
	@Override
	String arena() throws Exception {
		// Creates, saves and reloads the map first, because the two files edited below exist only
		// after that.
		super.arena();
		// Inserts an IRON list with one entry just before the GOLD key and depends on the
		// six-space indentation the plugin writes; if that text is not found, nothing changes and
		// the map has no iron spawner.
		write("plugins/BW/Maps.yml", read("plugins/BW/Maps.yml").replace("      GOLD:", "      IRON:\n      - world 0 64 -20\n      GOLD:"));
		write("plugins/BW/config.yml", read("plugins/BW/config.yml").replace("mobileBed: true", "mobileBed: " + mobileBed));
		// The reload makes the plugin read both edited files; the returned text is the reload's
		// console output.
		return run("reload");
	}

	/** Dropped bronze, iron and gold items in the world. */
	static String drops() {
		String s = "";
		for (Material m : new Material[] { Material.CLAY_BRICK, Material.IRON_INGOT, Material.GOLD_INGOT }) {
			// Counts Item entities, not item amounts, so a merged entity holding several ingots
			// counts once.
			s += " " + Bukkit.getWorld("world").getEntities().stream().filter(e -> e instanceof Item i && i.getItemStack().getType() == m).count();
		}
		// Each count is added with a leading space, so trim() leaves e.g. "16 1 0" for bronze,
		// iron and gold.
		return s.trim();
	}

	/**
	 * Gives null for an empty slot, which j27 and j31 assert after an item is used up or lost.
	 */
	static ItemStack item(String player, int slot) {
		return player(player).getInventory().getItem(slot);
	}

	/** A block of the map itself, not placed by a player. */
	static void stone(int x, int y, int z) {
		// Set straight in the world instead of through a player's place command, so j28 expects
		// the plugin to refuse breaking it.
		Bukkit.getWorld("world").getBlockAt(new Location(Bukkit.getWorld("world"), x, y, z)).setType(Material.STONE);
	}

	/** Alex walks to the RED villager, gives himself the money and clicks the shop slots. */
	void buy(String money, String... clicks) {
		// The move puts Alex on RED's villager spot, so useentity opens that villager's shop;
		// money is a give argument such as "gold_ingot 5".
		run("move Alex 22 64 2", "give Alex " + money, "useentity Alex");
		// Slots 0 to 8 pick a category on the main page and the higher slots buy on the category
		// page, as ShopTest's page table lists.
		for (String c : clicks) run("click Alex " + c);
		run("close Alex");
	}

	@Test
	void j24CountdownEndStartsTheRound() throws Exception {
		lobby();
		// After /start, 120 ticks reach the end of the countdown and the round start.
		String shown = run("Alex /start", "tick 120");
		assertTrue(shown.contains("[BedWars] Spawner wurden gestartet."), shown);
		// The bed is placed at RED's stored bed block 24 64 0.
		assertTrue(shown.contains("[BedWars] Bed Placed: x:24.0 y:64.0 z:0.0"), shown);
		// Each player goes to his team's spawn: RED at +20 x, BLUE at -20 x.
		assertTrue(shown.contains("[Alex] teleported to world 20.0 64.0 0.0") && shown.contains("[Bob] teleported to world -20.0 64.0 0.0"), shown);
		assertTrue(shown.contains("[Dan] title: §7Das Spiel startet\n[Dan] subtitle: §eViel Glück!"), shown);
		// Stats files are named by player UUID; Cara's game count is raised at round start.
		assertTrue(read("plugins/BW/Stats/" + player("Cara").getUniqueId() + ".yml").contains("GAMESPLAYED: 1"));
		assertTrue(run("board Bob").contains("Bob sidebar §bBedWars Ingame\n  11"));
		// Villagers, healing (every 110 ticks) and the boots timer (every 20) start 40 ticks later.
		assertFalse(run("tick 39").contains("Villager"));
		// The 40th tick since start is exactly when the villagers appear, here RED's at 22 64 2.
		assertTrue(run("tick 1").contains("[Villagers] Villager spawned succesfully: x: 22.0 y: 64.0 z: 2.0"));
		// Tick 60 is the first repeat of the 20-tick timer after its 40-tick delay, and Bob sees
		// his team in the actionbar.
		assertTrue(run("tick 20").contains("[Bob] actionbar: §9Team Blau"));
		// Health 20 minus 5 gives 15; the 90 ticks reach tick 150, the healing run at 40 + 110,
		// which brings Alex to 16.5.
		run("damage Alex 5", "tick 90");
		assertEquals(16.5, player("Alex").getHealth());
	}

	@Test
	void j25SpawnersDropAndPickedUpItemsAreRenamed() throws Exception {
		round(); // the spawners have run 40 ticks: bronze every 30, iron 250, gold 700
		// Two bronze spawners, RED's and BLUE's, have each dropped once by tick 40.
		assertEquals("2 0 0", drops());
		run("tick 209");
		// At tick 249 each bronze spawner has dropped at 30, 60 … 240, eight times each, 16 in
		// total.
		assertEquals("16 0 0", drops());
		run("tick 1");
		// Tick 250 brings the first iron drop.
		assertEquals("16 1 0", drops());
		run("tick 449");
		// At tick 699 bronze has run 23 times per spawner, 46 in total, and iron twice, at 250 and
		// 500.
		assertEquals("46 2 0", drops());
		run("tick 1");
		// Tick 700 brings the first gold drop.
		assertEquals("46 2 1", drops());
		run("move Alex 22 64 2");
		// RED's 23 bronze drops by the villager spot end up as one renamed stack of 23 in Alex's
		// inventory.
		assertEquals(23, item("Alex", slot("Alex", "§cBronze")).getAmount());
		// The dropped clay is picked up once, as team clay.
		run("give Bob stained_clay", "hold Bob 0", "drop Bob", "move Dan -20 64 0", "move Dan -20 64 0");
		// Dan is in BLUE, so the clay Bob dropped gets BLUE's team name, and the second move onto
		// the spot adds nothing.
		assertEquals(1, item("Dan", slot("Dan", "§9Teamsteine")).getAmount());
	}

	@Test
	void j27SpecialItems() throws Exception {
		round();
		run("give Alex iron_ingot 6");
		// Page 7 is Spezialitäten, where 19, 20 and 25 buy the Flugstab, the Rettungsplatform and
		// the Mobiler Shop; page 5 is Kisten, where 19 is the Kleiner Rucksack.
		buy("gold_ingot 5", "7", "19", "20", "25", "5", "19");
		int stick = slot("Alex", "§dFlugstab §7(Rechtsclick)");
		assertTrue(run("hold Alex " + stick, "use Alex").contains("[Alex] velocity "));
		// Only one stick was bought, so using it empties the slot.
		assertNull(item("Alex", stick));
		// Map stone right below Alex's spot at 30 70 30, where the platform goes.
		stone(30, 69, 30);
		run("hold Alex " + slot("Alex", "§cRettungsplatform §7(Rechtsclick)"), "move Alex 30 70 30", "use Alex");
		// The glass layer sits one block under the player and reaches from 28 to 33 on both axes.
		assertEquals(Material.GLASS, block(28, 69, 28));
		assertEquals(Material.GLASS, block(33, 69, 33));
		run("tick 199");
		assertEquals(Material.GLASS, block(33, 69, 33));
		run("tick 1");
		// The platform glass is removed exactly 200 ticks after use.
		assertEquals(Material.AIR, block(33, 69, 33));
		// The map's stone at the centre is still stone after the glass is removed.
		assertEquals(Material.STONE, block(30, 69, 30));
		assertTrue(run("hold Alex " + slot("Alex", "§6Mobiler Shop §7(Rechtsclick)"), "use Alex").contains("[Alex] opens inventory §aShop"));
		assertTrue(run("hold Alex " + slot("Alex", "§cKleiner Rucksack"), "use Alex").contains("[Alex] opens inventory §cAlex's Rucksack"));
		// Eve joins the running round; 30 ticks later her slot 4 holds the item that opens the
		// player overview.
		run("join Eve", "tick 30", "hold Eve 4");
		assertTrue(run("use Eve").contains("[Eve] opens inventory §6Spielerübersicht"));
	}

	@Test
	void j28OnlyListedBlocksAndOnlyPlacedBlocks() throws Exception {
		round();
		run("give Alex stained_clay 2", "give Alex wood", "give Bob stained_clay", "hold Alex 0", "hold Bob 0", "place Alex 20 64 5", "place Bob -20 64 5");
		// The clay's data value follows the placing player's team, so Alex's and Bob's blocks
		// differ.
		assertTrue(run("block 20 64 5").contains("STAINED_CLAY:14"));
		assertTrue(run("block -20 64 5").contains("STAINED_CLAY:11"));
		run("hold Alex 1", "place Alex 21 64 5");
		// Wood is not among the placeable blocks, so nothing is placed and the item stays in slot
		// 1.
		assertEquals(Material.AIR, block(21, 64, 5));
		assertEquals(Material.WOOD, item("Alex", 1).getType());
		stone(19, 64, 5);
		// Breaking map stone is refused with a message; the clay Alex placed may be broken.
		String shown = run("break Alex 19 64 5", "break Alex 20 64 5");
		assertTrue(shown.contains("[Alex] " + P + "§7Du darfst den Block §eSTONE §7nicht entfernen!"), shown);
		assertEquals(Material.STONE, block(19, 64, 5));
		assertEquals(Material.AIR, block(20, 64, 5));
		// After /build, Alex may also break the map's own blocks.
		run("Alex /build", "break Alex 19 64 5");
		assertEquals(Material.AIR, block(19, 64, 5));
	}

	@Test
	void j29MineLaunchesEnemiesAndWarnsItsTeam() throws Exception {
		round();
		// Page 7, slot 24 buys the Mine for iron.
		buy("iron_ingot 6", "7", "24");
		run("hold Alex " + slot("Alex", "§cMine §7(Platzieren)"), "place Alex 20 64 5");
		assertEquals(Material.GOLD_PLATE, block(20, 64, 5));
		// Cara is on Alex's team, so her step neither launches her nor uses up the plate.
		assertFalse(run("move Cara 20 64 5").contains("velocity"));
		assertEquals(Material.GOLD_PLATE, block(20, 64, 5));
		// Bob is an enemy: he is launched and told, RED's Cara is warned, his teammate Dan gets
		// nothing, and the plate is removed.
		String shown = run("move Bob 20 64 5");
		assertTrue(shown.contains("[Bob] velocity "), shown);
		assertTrue(shown.contains("[Bob] " + P + "§cDu wurdest von einer Mine erwischt."), shown);
		assertTrue(shown.contains("[Cara] " + P + "§c§lAchtung§7: Ein spieler ist auf eine eurer Minen getreten!"), shown);
		assertFalse(shown.contains("[Dan]"), shown);
		assertEquals(Material.AIR, block(20, 64, 5));
	}

	@Test
	void j30EnemyBreaksTheBedOwnBedRefused() throws Exception {
		round();
		// Alex is in RED, so breaking his own team's bed is refused and the glowstone bed block
		// stays.
		assertTrue(run("break Alex 24 64 0").contains("[Alex] " + P + "§cDu kannst nicht dein eigenes Bett abbauen ;)"));
		assertEquals(Material.GLOWSTONE, block(24, 64, 0));
		// Bob of BLUE breaks it; board Alex is run with it so the sidebar shows in the same
		// output.
		String shown = run("break Bob 24 64 0", "board Alex");
		assertEquals(Material.AIR, block(24, 64, 0));
		assertTrue(shown.contains("[broadcast] " + P + "§6Das Bett von §cTeam Rot §6wurde von §9Bob §6abgebaut!"), shown);
		assertTrue(shown.contains("[Alex] title: §6Dein Bett\n[Alex] subtitle: §6wurde zerstört!"), shown);
		assertTrue(shown.contains("[Dan] title: §cTeam Rot\n[Dan] subtitle: §7hat kein Bett mehr!"), shown);
		assertTrue(shown.contains("[Bob] " + P + "§a+1 §7Bettzerstörung"), shown);
		// The sidebar marks a team without a bed with a cross.
		assertTrue(shown.contains("§cTeam Rot §7(§4✖§7)"), shown);
		assertTrue(read("plugins/BW/Stats/" + player("Bob").getUniqueId() + ".yml").contains("BEDDESTROYED: 1"));
		// Breaking the bed pays Bob 150 coins into GameAPI's coins.yml.
		assertTrue(read("plugins/GameAPI/coins.yml").contains(player("Bob").getUniqueId() + ": 150"));
	}

	@Test
	void j30BedSetInTheSetupMenuIsStored() throws Exception {
		start(true);
		// Slot 14 on the setup page opens BLUE's team page; 10 sets the spawn before 16 sets the
		// bed, since the team page asks for the spawn first.
		run("join Alex op", "Alex /bw createmap Arena", "Alex /bw Arena", "click Alex 14", "move Alex 5 64 7", "click Alex 10", "click Alex 16");
		// Only the block coordinates are stored under the team.
		assertTrue(read("plugins/BW/beds.yml").contains("BLUE:\n      x: 5\n      y: 64\n      z: 7"), read("plugins/BW/beds.yml"));
	}

	@Test
	void j31MobileBedTakenSetAgainAndLost() throws Exception {
		round();
		// Bob is in BLUE, so using RED's bed opens nothing.
		assertFalse(run("use Bob 24 64 0").contains("opens"));
		assertTrue(run("use Alex 24 64 0").contains("[Alex] opens inventory §cBett von §cTeam Rot"));
		// Slot 4 of the bed menu takes the bed; Alex's teammate Cara is warned.
		assertTrue(run("click Alex 4").contains("[Cara] §c§lACHTUNG§r§8: §cAlex §7hat das Bett jetzt bei sich.!"));
		assertEquals(Material.AIR, block(24, 64, 0));
		// The carried bed sits in hotbar slot 8, named after its team.
		assertEquals("§6Bett von §cTeam Rot", item("Alex", 8).getItemMeta().getDisplayName());
		assertTrue(run("hold Alex 8", "drop Alex").contains("[Alex] " + P + "§cDu kannst dein Bett nicht fallen lassen.."));
		// The refused drop leaves the bed item in its slot.
		assertEquals(Material.BED, item("Alex", 8).getType());
		assertTrue(run("use Alex").contains("[Alex] opens inventory §cBett von §cTeam Rot"));
		// Setting the carried bed puts the bed block back at 24 64 0.
		run("click Alex 4");
		assertEquals(Material.GLOWSTONE, block(24, 64, 0));
		// The bed is taken again and Alex is killed while carrying it.
		run("use Alex 24 64 0", "click Alex 4", "damage Alex 20");
		// Eight ticks later the loss is announced, the bed item is gone and RED shows as bedless.
		String shown = run("tick 8");
		assertTrue(shown.contains("[broadcast] " + P + "§6Das Bett von §cTeam Rot §6wurde von §cAlex §6verloren§6!"), shown);
		assertNull(item("Alex", 8));
		assertTrue(run("board Cara").contains("§cTeam Rot §7(§4✖§7)"));
	}

	@Test
	void j31MobileBedOffOnlyTells() throws Exception {
		// Must be set before round(), because arena() writes it into config.yml.
		mobileBed = "false";
		round();
		String shown = run("use Alex 24 64 0");
		assertTrue(shown.contains("[Alex] " + P + "§cDas Mobile Bett ist für diese Map deaktiviert."), shown);
		assertFalse(shown.contains("opens inventory"), shown);
	}
}
