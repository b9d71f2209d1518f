package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.InventoryAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Right-clicks with the special items, matched by the names the shop and Spectator hand out. Each
 * use cancels the vanilla one, so no armor stand, chest or bed is placed.
 */
public class IngameOnInteract implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		if (item == null || !item.hasItemMeta()) {
			return;
		}
		String name = item.getItemMeta().getDisplayName();

		// The leave item is handed out in the lobby, the countdown and to spectators, so it works in
		// every phase.
		if (item.getType() == Material.FIREWORK && "§cBedWars Verlassen".equals(name)) {
			e.setCancelled(true);
			p.kickPlayer("§cDu hast BedWars verlassen.");
			return;
		}

		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			if ("§dFlugstab §7(Rechtsclick)".equals(name)) {
				e.setCancelled(true);
				p.setVelocity(p.getLocation().getDirection().multiply(2));
				useUp(p, item);
			} else if ("§cRettungsplatform §7(Rechtsclick)".equals(name)) {
				e.setCancelled(true);
				// The platform reaches from its block toward negative x and z, so starting 3 blocks
				// ahead on both puts the player near its middle.
				API.spawnFlat(p.getLocation().add(3, -1, 3).getBlock());
				useUp(p, item);
			} else if ("§6Mobiler Shop §7(Rechtsclick)".equals(name)) {
				e.setCancelled(true);
				InventoryAPI.openShop(p);
			} else if ("§cKleiner Rucksack".equals(name)) {
				e.setCancelled(true);
				API.openBackPack(p);
			} else if (item.getType() == Material.BED && API.isPlayerBedInventory(p)) {
				e.setCancelled(true);
				InventoryAPI.openBedSets(p, TeamAPI.getTeam(p));
			} else if ("§6Zu Spielern teleportieren".equals(name)) {
				e.setCancelled(true);
				InventoryAPI.openTeleportInventory(p);
			}
		}
	}

	/**
	 * Takes one item of the held stack.
	 */
	private void useUp(Player p, ItemStack item) {
		if (item.getAmount() > 1) {
			item.setAmount(item.getAmount() - 1);
		} else {
			p.setItemInHand(null);
		}
	}

}
