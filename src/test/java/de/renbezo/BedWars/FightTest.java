/*
 * Plays out fights in a round on the Arena map: buying a new bed, the sneaking bridge boots, team
 * and global chat, kills and respawns, spectators, quitting and healing. shop() stands a player at
 * 22 64 2, hands over gold and uses the RED villager there. stats() reads the per-player file
 * through the UUID the test server's OfflinePlayer gives for a name.
 */
package de.renbezo.BedWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;

/** J32 to J38: new bed, Schuhe des Weges, chat, death, spectators, quitting and healing in a round. */
class FightTest extends ServerTest {

	static String stats(String name) throws Exception {
		// Uses the same per-UUID path layout as the other test classes.
		return read("plugins/BW/Stats/" + uuid(name) + ".yml");
	}

	static String uuid(String name) {
		return org.bukkit.OfflinePlayer.uuidOf(name).toString();
	}

	/** Gives the player gold and opens a page of the RED villager's shop. */
	String shop(String name, int gold, int page) {
		// Gold is given before the villager is used, so a purchase on the chosen page can be paid
		// at once.
		return run("move " + name + " 22 64 2", "give " + name + " gold_ingot " + gold, "useentity " + name, "click " + name + " " + page);
	}

	@Test
	void j32NewBedRestoresTheBrokenBedAsCarriedBed() throws Exception {
		round();
		// Using RED's bed block at 24 64 0 and closing the menu is the earlier bed click this test
		// starts from.
		run("use Alex 24 64 0", "close Alex");
		shop("Alex", 20, 7);
		// While RED's bed still stands, slot 22 does nothing, and all 20 gold stay.
		String shown = run("click Alex 22");
		assertFalse(shown.contains("wiederhergestellt"), shown);
		assertTrue(player("Alex").getInventory().contains(Material.GOLD_INGOT, 20));
		run("break Bob 24 64 0");
		// Once Bob has broken the bed, the same click restores it, announces it and spends all the
		// gold.
		shown = run("click Alex 22");
		assertTrue(shown.contains("[broadcast] (§8❘ §6BedWars §8▶ §6Das Bett von §c§cTeam Rot §6wurde wiederhergestellt."), shown);
		assertTrue(shown.contains("[Cara] subtitle: §ewurde wiederhergestellt.") && shown.contains("[Bob] subtitle: §ehat das Bett wieder."), shown);
		// The board marks RED's bed as present again.
		assertTrue(run("board Bob").contains("§cTeam Rot §7(§2§l✔§7)"));
		assertFalse(player("Alex").getInventory().contains(Material.GOLD_INGOT));
		// The restored bed is handed out as a named item in hotbar slot 8.
		assertEquals(8, slot("Alex", "§6Bett von §cTeam Rot"));
		// Using the carried bed opens a menu whose slot 4 sets the bed back as glowstone at 24 64
		// 0.
		run("hold Alex 8", "use Alex", "click Alex 4");
		assertEquals(Material.GLOWSTONE, block(24, 64, 0));
	}

	@Test
	void j32NewBedWithoutAnEarlierBedClick() throws Exception {
		round();
		// Cara never used the bed before buying, so the carried bed must also work without that
		// earlier click.
		run("break Bob 24 64 0");
		shop("Cara", 20, 7);
		// The whole chain must run without a SEVERE line, ending with the bed placed.
		String shown = run("click Cara 22", "hold Cara 8", "use Cara", "click Cara 4");
		assertFalse(shown.contains("SEVERE"), shown);
		assertEquals(Material.GLOWSTONE, block(24, 64, 0));
	}

	@Test
	void j33BootsBridgeSandstoneWhileSneaking() throws Exception {
		round();
		// Page 3 slot 26 sells the boots for all 15 gold, and using them from the hotbar puts them
		// on.
		shop("Alex", 15, 3);
		run("click Alex 26", "close Alex");
		run("hold Alex " + slot("Alex", "§d§lSchuhe des Weges"), "use Alex", "move Alex 22 70 2");
		assertEquals("§d§lSchuhe des Weges", player("Alex").getInventory().getBoots().getItemMeta().getDisplayName());
		assertFalse(player("Alex").getInventory().contains(Material.GOLD_INGOT));
		// Moving without sneaking lays no block under the player.
		assertEquals(Material.AIR, block(22, 69, 2));
		// Sneaking while moving lays sandstone one block below the feet, at 22 69 2.
		run("sneak Alex", "move Alex 22 70 2");
		assertEquals(Material.SANDSTONE, block(22, 69, 2));
		String shown = run("tick 20");
		// After 20 ticks the action bar shows the boots' charge at 99%, and the block still
		// stands. Ten more ticks remove it.
		assertTrue(shown.contains("[Alex] actionbar: §bSchuhe des Weges§7: §a99%"), shown);
		assertEquals(Material.SANDSTONE, block(22, 69, 2));
		run("tick 10");
		assertEquals(Material.AIR, block(22, 69, 2));
		// After a death the boots are gone; the charge timer must go on for everyone.
		run("hit Bob Alex 20", "tick 8");
		shown = run("tick 20");
		assertFalse(shown.contains("SEVERE"), shown);
		// Bob's action bar still shows his team after Alex's death.
		assertTrue(shown.contains("[Bob] actionbar: §9Team Blau"), shown);
	}

	@Test
	void j34TeamChatAndGlobalChat() throws Exception {
		round();
		// Plain chat goes only to the sender's team, with the Team tag, and no vanilla <name> line
		// is sent.
		String shown = run("chat Alex hallo");
		assertTrue(shown.contains("[Alex] §7[§dTeam§7] §cAlex§8: §7hallo") && shown.contains("[Cara] §7[§dTeam§7] §cAlex§8: §7hallo"), shown);
		assertFalse(shown.contains("[Bob]") || shown.contains("<Alex>"), shown);
		// A leading @ sends the message to all four players with the Global tag, and the @ is
		// removed from the text.
		shown = run("chat Bob @hey");
		for (String name : new String[] { "Alex", "Bob", "Cara", "Dan" }) assertTrue(shown.contains("[" + name + "] §7[§bGlobal§7] §9Bob§8: §7hey"), shown);
		assertFalse(shown.contains("<Bob>"), shown);
	}

	/** A running round in which Alex bought the Stone kit in the lobby. */
	void roundWithKit() throws Exception {
		// Kits are switched on and Alex gets 500 coins before the lobby is built, so he can afford
		// the Stone kit.
		write("plugins/BW/config.yml", "kits:\n  enabled: true\n");
		write("plugins/GameAPI/coins.yml", uuid("Alex") + ": 500\n");
		lobby();
		// Hotbar slot 3 holds the kit item and menu slot 1 buys Stone. /start and 160 ticks then
		// begin the round.
		run("hold Alex 3", "use Alex", "click Alex 1", "Alex /start", "tick 160");
	}

	@Test
	void j35KillCountsAndRespawnsWithKitAfter8Ticks() throws Exception {
		roundWithKit();
		// Two hits of 5 and 15 kill Alex, and seven ticks later he has not yet been teleported.
		String shown = run("hit Bob Alex 5", "hit Bob Alex 15", "tick 7");
		assertFalse(shown.contains("teleported"), shown);
		// The eighth tick respawns Alex at RED's spawn at x 20, with full health and the 30
		// Kitsteine of his Stone kit.
		shown = run("tick 1");
		assertTrue(shown.contains("[Alex] teleported to world 20.0 64.0 0.0"), shown);
		assertTrue(shown.contains("[broadcast] (§8❘ §6BedWars §8▶ §cAlex §7wurde von §9Bob §7getötet."), shown);
		assertTrue(shown.contains("[Bob] subtitle: §a+1 Kill") && shown.contains("[Alex] subtitle: §c+1 Tod"), shown);
		assertEquals(20, player("Alex").getHealth());
		assertEquals(30, player("Alex").getInventory().getItem(slot("Alex", "§cKitsteine")).getAmount());
		// The coins file held only Alex's entry, so Bob's balance of exactly 20 is the kill
		// reward.
		assertTrue(read("plugins/GameAPI/coins.yml").contains(uuid("Bob") + ": 20"));
		assertTrue(stats("Alex").contains("DEATHS: 1") && stats("Bob").contains("KILLS: 1"));
	}

	@Test
	void j35DamagerIsForgottenAfter250Ticks() throws Exception {
		round();
		// Bob's hit is 250 ticks old when Alex dies, so the death is a plain one with no kill for
		// Bob.
		String shown = run("hit Bob Alex 1", "tick 250", "damage Alex 30", "tick 8");
		assertTrue(shown.contains("[broadcast] (§8❘ §6BedWars §8▶ §cAlex §7ist gestorben."), shown);
		assertTrue(shown.contains("[Alex] subtitle: §c+1 Tod") && !shown.contains("+1 Kill"), shown);
	}

	@Test
	void j35LastLivesWipeOutTheTeam() throws Exception {
		roundWithKit();
		// With RED's bed gone, Alex's death is final, and no kit stones come back.
		run("break Bob 24 64 0", "hit Bob Alex 20", "tick 8");
		assertEquals(-1, slot("Alex", "§cKitsteine"));
		// 22 more ticks leave Alex in adventure mode.
		run("tick 22");
		assertEquals(GameMode.ADVENTURE, player("Alex").getGameMode());
		// Cara's death then wipes out RED. She is still teleported to RED's spawn, and Bob's kills
		// reach 2.
		String shown = run("hit Bob Cara 20", "tick 8");
		assertFalse(shown.contains("SEVERE"), shown);
		assertTrue(shown.contains("[broadcast] (§8❘ §6BedWars §8▶§4Das Team §cTeam Rot §4wurde ausgelöscht!"), shown);
		assertTrue(shown.contains("[Cara] teleported to world 20.0 64.0 0.0") && shown.contains("§cCara §7wurde von §9Bob §7getötet."), shown);
		assertTrue(stats("Cara").contains("DEATHS: 1") && stats("Bob").contains("KILLS: 2"));
		// The win is not announced with the wipe-out, only in the 22 ticks that follow.
		assertFalse(shown.contains("gewonnen"), shown);
		assertTrue(run("tick 22").contains("[Bob]        §9Team Blau §6hat gewonnen!  "));
	}

	@Test
	void j36JoinDuringRoundMakesASpectatorWithTeleportMenu() throws Exception {
		round();
		// Joining mid-round makes Eve a flying adventure-mode spectator, with a teleport item in
		// slot 4 and the leave item in slot 8.
		String shown = run("join Eve", "tick 30");
		assertTrue(shown.contains("[Eve] (§8❘ §6BedWars §8▶ §eDu bist ein Zuschauer, du kannst das Spiel beobacheten, aber kannst nicht eingreifen!"), shown);
		assertEquals(GameMode.ADVENTURE, player("Eve").getGameMode());
		assertTrue(player("Eve").isFlying());
		assertEquals(4, slot("Eve", "§6Zu Spielern teleportieren"));
		assertEquals(8, slot("Eve", "§cBedWars Verlassen"));
		// The teleport item opens the player overview, and its slot 1 moves Eve to Bob at BLUE's
		// spawn.
		shown = run("hold Eve 4", "use Eve", "click Eve 1");
		assertTrue(shown.contains("[Eve] opens inventory §6Spielerübersicht"), shown);
		assertTrue(shown.contains("[Eve] teleported to world -20.0 64.0 0.0") && shown.contains("[Eve] (§8❘ §6BedWars §8▶ §7Du bist jetzt bei §9Bob§7."), shown);
	}

	@Test
	void j36SpectatorsCannotBreakDropPickUpOrHit() throws Exception {
		round();
		// Eve's drop is refused, and she cannot pick up the stone Alex dropped at RED's spawn, so
		// one stone item lies in the world.
		run("join Eve", "tick 30", "give Alex stone", "drop Alex", "give Eve stone", "drop Eve", "move Eve 20 64 0");
		assertEquals(1, player("Eve").getInventory().getItem(0).getAmount());
		assertEquals(1, Bukkit.getWorld("world").entities.stream().filter(e -> e instanceof Item i && i.getItemStack().getType() == Material.STONE).count());
		// Eve can neither break RED's bed nor damage Bob, who keeps 20 health.
		String shown = run("break Eve 24 64 0", "hit Eve Bob 5");
		assertEquals(Material.GLOWSTONE, block(24, 64, 0));
		assertFalse(shown.contains("abgebaut"), shown);
		assertTrue(shown.contains("[Eve] (§8❘ §6BedWars §8▶ §cDu darfst diesen Spieler nicht töten!"), shown);
		assertEquals(20, player("Bob").getHealth());
	}

	@Test
	void j37QuitLeavesTheTeamAndTheLastTeamWins() throws Exception {
		round();
		// With Alex gone, RED still has Cara, so nobody wins yet. Cara's quit empties RED, and
		// BLUE wins.
		String shown = run("quit Alex");
		assertTrue(shown.contains("[broadcast] (§8❘ §6BedWars §8▶ §cAlex §6hat die Runde verlassen."), shown);
		assertFalse(shown.contains("gewonnen"), shown);
		shown = run("quit Cara");
		assertTrue(shown.contains("[broadcast] (§8❘ §6BedWars §8▶ §cCara §6hat die Runde verlassen."), shown);
		assertTrue(shown.contains("[Dan]        §9Team Blau §6hat gewonnen!  "), shown);
	}

	@Test
	void j38HealingTimerRegenerationAndVillagers() throws Exception {
		round();
		// Over 110 ticks Alex heals from 15 to 16.5, while Cara after the hunger step stays at 15.
		run("damage Alex 5", "damage Cara 5", "hunger Cara 14", "tick 110");
		assertEquals(16.5, player("Alex").getHealth());
		assertEquals(15, player("Cara").getHealth());
		// After an outside regain of 2 and another 110 ticks, Alex reads 19.5.
		run("regain Alex 2", "tick 110");
		assertEquals(19.5, player("Alex").getHealth());
		Entity villager = Bukkit.getWorld("world").entities.stream().filter(e -> e.getType() == EntityType.VILLAGER).findFirst().get();
		PluginManager events = Bukkit.getPluginManager();
		// The shop villagers have both damage and healing events cancelled.
		assertTrue(events.callEvent(new EntityDamageEvent(villager)).isCancelled());
		assertTrue(events.callEvent(new EntityRegainHealthEvent(villager)).isCancelled());
	}
}
