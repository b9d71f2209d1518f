/*
 * Buys every good the villager shop sells and checks how prices come out of the inventory,
 * including payments split across stacks and the price for restoring a destroyed bed. Each test
 * starts from round(), moves Alex to RED's villager at 22 64 2 and opens the shop with useentity.
 * Slots 0 to 8 choose a category, and category slots buy a good. count() adds stack amounts, so
 * results do not depend on how the currency is split across slots.
 */
package de.renbezo.BedWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** J26: the villager shop, and how API.buyItem and API.canBuy take the price. */
class ShopTest extends ServerTest {
	/**
	 * The refusal shown when the price cannot be paid.
	 */
	static final String SHORT = "[Alex] (§8❘ §6BedWars §8▶ §cDu hast nicht genügend Materialien!";

	/** Category page titles by slot, each with its goods: slot and the bought item's name. */
	static final String[][] PAGES = {
			{ "Potions", "19 §aSprung", "22 §bGeschwindigkeit", "25 §aDamage" },
			{ "Blöcke", "19 §cTeamsteine", "20 §eSandsteine", "21 §eEndsteine", "22 §bNetz", "23 §bGlas", "24 §dLeiter", "25 §eEisenblock" },
			{ "Spitzhacken", "19 §aHolz Spitzhacke", "22 §aStein Spitzhacke", "25 §bDiamant Spitzhacke" },
			{ "Rüstung", "18 §cLeder Helm", "19 §cLeder Hose", "20 §cLeder Schuhe", "22 §bBrustplatte I", "23 §bBrustplatte II", "24 §bBrustplatte III", "26 §d§lSchuhe des Weges" },
			{ "Essen", "19 §cApfel", "22 §aSteaks", "25 §6Goldener Apfel" },
			{ "Kisten", "19 §cKleiner Rucksack", "22 §aGroße Kiste" },
			{ "Bögen", "19 §bBogen I", "20 §bBogen II", "21 §bBogen III", "22 §cPfeil" },
			{ "Spezialitäten", "19 §dFlugstab §7(Rechtsclick)", "20 §cRettungsplatform §7(Rechtsclick)", "23 §5Enderperle", "24 §cMine §7(Platzieren)", "25 §6Mobiler Shop §7(Rechtsclick)" },
			{ "Waffen", "19 §bKnüppel", "21 §eHolzschwert I", "23 §eHolzschwert II", "25 §bEisenschwert III" } };

	static int count(Material type) {
		int n = 0;
		// Slots 0 to 35 are the hotbar and main storage.
		for (int s = 0; s < 36; s++) {
			ItemStack i = player("Alex").getInventory().getItem(s);
			if (i != null && i.getType() == type) n += i.getAmount();
		}
		return n;
	}

	@Test
	void j26VillagerShopSellsEveryItem() throws Exception {
		round();
		// More of each currency than the whole catalogue needs, so no purchase is refused.
		String shown = run("move Alex 22 64 2", "give Alex clay_brick 63", "give Alex iron_ingot 64", "give Alex gold_ingot 128", "useentity Alex");
		assertTrue(shown.contains("[Alex] opens inventory §aShop\n"), shown);
		for (int page = 0; page < PAGES.length; page++) {
			// The page index is also the category's slot on the shop page.
			shown = run("click Alex " + page);
			assertTrue(shown.contains("[Alex] opens inventory §aShop §7> §a" + PAGES[page][0]), shown);
			for (int i = 1; i < PAGES[page].length; i++) {
				String[] good = PAGES[page][i].split(" ", 2);
				run("click Alex " + good[0]);
				int s = slot("Alex", good[1]);
				assertTrue(s >= 0, good[1]);
				// Each bought good is removed, so the inventory never fills and the next search by
				// name finds only the new item.
				player("Alex").getInventory().setItem(s, null);
			}
		}
		// The catalogue used 63 - 17 = 46 bronze and 64 - 24 = 40 iron.
		assertEquals(17, count(Material.CLAY_BRICK));
		assertEquals(24, count(Material.IRON_INGOT));
		// The Flugstab costs 2 gold and stops at 3.
		shown = run("click Alex 7", "click Alex 19", "click Alex 19", "click Alex 19", "click Alex 19");
		// The fourth click is refused while three sticks are held.
		assertTrue(shown.contains("§7Du hast bereits §d3 Flugstäbe§7, dies ist die maximale Anzahl."), shown);
		assertEquals(3, count(Material.STICK));
		// One of the three sticks was bought on page 7 in the loop, removed, and bought again
		// here, so 62 gold minus the three sticks at 2 gives 56.
		assertEquals(56, count(Material.GOLD_INGOT));
	}

	@Test
	void buyItemTakesThePriceAcrossStacksOrRefuses() throws Exception {
		round();
		// Endsteine take 7 of the 10 bronze, leaving 3.
		run("move Alex 22 64 2", "give Alex clay_brick 10", "useentity Alex", "click Alex 1", "click Alex 21");
		assertEquals(3, count(Material.CLAY_BRICK));
		assertTrue(slot("Alex", "§eEndsteine") >= 0);
		// Steaks take the last 3.
		run("click Alex 4", "click Alex 22");
		assertEquals(0, count(Material.CLAY_BRICK));
		assertTrue(slot("Alex", "§aSteaks") >= 0);
		assertTrue(run("click Alex 19").contains(SHORT));
		// Steaks cost 3, so 2 bronze is refused and nothing is taken.
		assertTrue(run("give Alex clay_brick 2", "click Alex 22").contains(SHORT));
		assertEquals(2, count(Material.CLAY_BRICK));
		// Two equal stacks: only what the price needs is taken.
		org.bukkit.inventory.Inventory inv = player("Alex").getInventory();
		inv.clear();
		inv.setItem(0, new ItemStack(Material.CLAY_BRICK, 4));
		inv.setItem(1, new ItemStack(Material.CLAY_BRICK, 4));
		// Glas costs 4, and with two stacks of 4 only 4 are taken.
		run("click Alex 1", "click Alex 23");
		assertEquals(4, count(Material.CLAY_BRICK));
		inv.setItem(0, new ItemStack(Material.CLAY_BRICK, 4));
		// The Holz Spitzhacke costs 5 out of 4 + 4, so one payment spans two stacks, leaving 3 and
		// logging no error.
		assertFalse(run("click Alex 2", "click Alex 19").contains("SEVERE"));
		assertEquals(3, count(Material.CLAY_BRICK));
	}

	@Test
	void canBuyTakesTheNewBedPriceAcrossThreeStacks() throws Exception {
		round();
		// Alex opens and closes the bed menu, then Bob destroys RED's bed; page 7 is opened with
		// 19 gold.
		run("use Alex 24 64 0", "close Alex", "break Bob 24 64 0", "give Alex gold_ingot 19", "move Alex 22 64 2", "useentity Alex", "click Alex 7");
		// Slot 22 restores the bed; 19 gold is refused and nothing is taken.
		assertFalse(run("click Alex 22").contains("wiederhergestellt"));
		assertEquals(19, count(Material.GOLD_INGOT));
		// 45 more gold fills a stack of 64, and 660 ticks bring the spawners to tick 700 and the
		// first gold drop, which Alex picks up at 0 64 20 before buying boots four times.
		run("give Alex gold_ingot 45", "tick 660", "move Alex 0 64 20", "give Alex gold_ingot 20", "move Alex 22 64 2", "useentity Alex", "click Alex 3", "click Alex 26",
				"click Alex 26", "click Alex 26", "click Alex 26", "click Alex 7");
		// Gold now lies in three stacks: 4 given, 1 from the spawner (named, so apart), 20 given.
		String shown = run("click Alex 22");
		assertTrue(shown.contains("wurde wiederhergestellt."), shown);
		assertTrue(run("board Alex").contains("§cTeam Rot §7(§2§l✔§7)"));
		// Of the 25 gold in the three stacks, 5 remain, so the restore cost 20, just above the
		// refused 19.
		assertEquals(5, count(Material.GOLD_INGOT));
	}
}
