/*
 * Tracks blocks that players place so they can be removed later. Every placement, in any game
 * state, is recorded both as the block and as a block-aligned location. Breaking a recorded block
 * drops it from both lists, while breaking an unrecorded block is cancelled unless the player is
 * in the build list. resetPlacedBlocks breaks every recorded location and then calls
 * API.resetFlats; saveMap empties both lists.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.Plugin;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class IngameOnBuild implements Listener {

	/**
	 * Parallel records of placed blocks: the Block objects for the lookup on break, and their
	 * coordinates for the reset.
	 */
	private static ArrayList<Block> blocks = new ArrayList<Block>();
	private static ArrayList<Location> locs = new ArrayList<Location>();

	public static void saveMap() {
		blocks.clear();
		locs.clear();
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		blocks.add(e.getBlockPlaced());

		Block b = e.getBlockPlaced();
		// Whole block coordinates with no yaw or pitch match Block.getLocation, so the remove in
		// onBreak can find this entry.
		Location loc = new Location(b.getLocation().getWorld(), b.getLocation().getBlockX(),
				b.getLocation().getBlockY(), b.getLocation().getBlockZ());

		locs.add(loc);
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		// Bed blocks are never handled here, so this listener neither cancels nor untracks them.
		if(e.getBlock().getType() == Material.BED_BLOCK) {
			return;
		}
		
		if (blocks.contains(e.getBlock())) {
			blocks.remove(e.getBlock());
			locs.remove(e.getBlock().getLocation());
		} else {
			if (Plugin.getInstance().getInBuild().contains(e.getPlayer())) {
				if(e.getBlock().getType() == Material.BED_BLOCK) {
					return;
				}
				
				blocks.remove(e.getBlock());
				locs.remove(e.getBlock().getLocation());
			} else {
				e.setCancelled(true);
				e.getPlayer().sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du darfst den Block §e"
						+ e.getBlock().getType() + " §7nicht entfernen!");
			}
		}
	}

	public static void resetPlacedBlocks() {
		for (int i = 0; i < locs.size(); i++) {
			Location loc = locs.get(i);
			Block b2 = loc.getWorld().getBlockAt(loc);
			// breakNaturally breaks the block as if mined instead of just clearing it; locations
			// players already broke were taken out of the list in onBreak.
			b2.breakNaturally();
		}

		API.resetFlats();
	}

}
