/*
 * Controls block placement in the INGAME state. A stone pressure plate becomes a gold plate mine
 * tagged with the placer's team, only a fixed set of materials may be placed, and stained clay is
 * recolored for the placer's team. The mines map is read by the move listener to set mines off
 * under enemies.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class IngameOnBlockPlace implements Listener {

	/**
	 * Maps each mine block to the team that placed it; nothing here removes entries, so a mine the
	 * move listener clears stays a key.
	 */
	public static HashMap<Block, Team> mines = new HashMap<>();

	/**
	 * Returns null for blocks that were never placed as mines.
	 */
	public static Team getMinePlacedTeam(Block b) {
		if (mines.containsKey(b)) {
			return mines.get(b);
		} else
			return null;
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();

		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			// The plate is converted before the allow-list check, so a stone plate passes as
			// GOLD_PLATE even though STONE_PLATE itself is not listed.
			if (e.getBlock().getType() == Material.STONE_PLATE) {
				mines.put(e.getBlock(), TeamAPI.getTeam(p));
				e.getBlock().setType(Material.GOLD_PLATE);
			}

			ArrayList<Material> placeableBlocks = new ArrayList<>();
			placeableBlocks.add(Material.STAINED_CLAY);
			placeableBlocks.add(Material.TRAPPED_CHEST);
			placeableBlocks.add(Material.SANDSTONE);
			placeableBlocks.add(Material.WEB);
			placeableBlocks.add(Material.GLASS);
			placeableBlocks.add(Material.ENDER_STONE);
			placeableBlocks.add(Material.GOLD_PLATE);
			placeableBlocks.add(Material.IRON_BLOCK);

			if (!placeableBlocks.contains(e.getBlock().getType())) {
				e.setCancelled(true);
			}
			// Data values 11, 14, 4 and 5 set the clay color for blue, red, yellow and green;
			// players of any other team keep the clay's existing data.
			if (e.getBlock().getType() == Material.STAINED_CLAY) {
				Block b = e.getBlock();
				if (TeamAPI.getTeam(p) == Team.BLUE) {
					b.setData((byte) 11);
				}
				if (TeamAPI.getTeam(p) == Team.RED) {
					b.setData((byte) 14);
				}
				if (TeamAPI.getTeam(p) == Team.YELLOW) {
					b.setData((byte) 4);
				}
				if (TeamAPI.getTeam(p) == Team.GREEN) {
					b.setData((byte) 5);
				}
			}
		}
	}

}
