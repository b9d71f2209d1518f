/*
 * Records every broken block in static collections shared by all listener instances.
 */
package de.renbezo.BedWars.Map;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class MapReset
  implements Listener
{
  private static HashMap<Location, Block> placedblocks = new HashMap<>();
  /**
   * Keyed by location, so a second break at the same spot replaces the earlier block.
   */
  private static HashMap<Location, Block> brokenblocks = new HashMap<>();
  private static ArrayList<Location> placedList = new ArrayList<>();
  private static ArrayList<Location> brokenList = new ArrayList<>();
  
  @EventHandler
  public void onBreak(BlockBreakEvent e)
  {
    Block b = e.getBlock();
    // The list keeps order and duplicates: breaking two blocks at one location adds two entries
    // here but leaves one map entry.
    brokenList.add(b.getLocation());
    brokenblocks.put(e.getBlock().getLocation(), e.getBlock());
  }
}
