/*
 * Static helpers for a BedWars round: temporary glass platforms, per-player backpacks, paying for
 * shop items with bronze, iron or gold stacks, assigning teamless players to teams, stat holograms
 * that follow a sneaking player, carrying a team's bed, and repeating timers for healing and a
 * sneak-drained boots counter. State lives in static maps and lists keyed by player, team or UUID
 * string, and is shared by every call. The healing and boots timers cancel themselves once the
 * game state leaves INGAME.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.IngameEvents.IngameOnBlockBreak;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.SpawnerType;
import de.renbezo.BedWars.StatType;
import de.renbezo.BedWars.Team;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class API implements Listener
{
	
	/**
	 * Holograms built by spawnStats, in display order; killHolos removes the entry and the sneak
	 * task moves each one.
	 */
	private static HashMap<Player, ArrayList<HOLOAPI>> stat_holos = new HashMap<Player, ArrayList<HOLOAPI>>();
	/**
	 * Glass blocks placed by spawnFlat that its delayed task has not yet removed.
	 */
	private static ArrayList<Block> flatBlocks = new ArrayList<Block>();
	/**
	 * Carrier to team; used with MoveInBed (team to carrier) and TeamAndStayBed (team to the bed
	 * block taken away) while a bed is carried.
	 */
	private static HashMap<Player, Team> BedInMove = new HashMap<Player, Team>();
	private static HashMap<Team, Player> MoveInBed = new HashMap<Team, Player>();
	private static HashMap<Team, Block> TeamAndStayBed = new HashMap<Team, Block>();
	/**
	 * Keys are UUID strings; the value is the remaining boots charge, lowered by one each second
	 * the wearer sneaks.
	 */
	private static HashMap<String, Integer> playerAndBoots = new HashMap<String, Integer>();
	
	/**
	 * Covers a 6x6 area at the block's height, reaching from b toward negative x and z (offsets 0
	 * to 5). Only air cells become glass, so existing blocks are never replaced or later removed.
	 */
	public static void spawnFlat(final Block b)
	{
		final ArrayList<Block> flats = new ArrayList<Block>();
		for(int i = 0; i < 6;i++)
		{
			for(int j = 0; j< 6;j++)
			{
				Location loc = b.getLocation().subtract(i, 0, j);
				Block newblock = loc.getBlock();
				if(newblock.getType() == Material.AIR)
				{
					newblock.setType(Material.GLASS);
					flats.add(newblock);
					flatBlocks.add(newblock);
				}
			}
		}
		// After 200 ticks (10 seconds at 20 ticks per second) only the blocks placed by this call
		// go back to air.
		new BukkitRunnable()
		{
			public void run()
			{
				for(Block b : flats)
				{
					b.setType(Material.AIR);
					flatBlocks.remove(b);
				}
				
			}
		}.runTaskLater(Plugin.getInstance(), 200);
	}
	
	public static ArrayList<Block> getFlatBlocks()
	{
		return flatBlocks;
	}
	
	/**
	 * Sets every tracked block to air but keeps the list, so the pending spawnFlat tasks still
	 * remove their entries.
	 */
	public static void resetFlats()
	{
		for(Block b : flatBlocks)
		{
			b.setType(Material.AIR);
		}
	}
	
	public static HashMap<String, Integer> getPlayerAndBoots()
	{
		return playerAndBoots;
	}
	
	/**
	 * One 9-slot inventory per player, created on the first open and reused afterwards so its
	 * contents stay between openings.
	 */
	private static HashMap<Player, Inventory> backpacks = new HashMap<Player, Inventory>();
	
	public static int getMaxPlayers()
	{
		String map = Plugin.getInstance().getMap();
		int teams = MapAPI.getTeamCount(map);
		int players = MapAPI.getPlayerInTeamSize(map);
		
		// For example, 4 teams of 2 players give 8.
		return teams * players;
	}
	
	public static void openBackPack(Player p)
	{
		if(backpacks.containsKey(p))
		{
			p.openInventory(backpacks.get(p));
		}else
		{
			Inventory inv = Bukkit.createInventory(p, 9, MapAPI.getTeamPrefix(TeamAPI.getTeam(p)) + p.getName() + "'s Rucksack");
			p.openInventory(inv);
			backpacks.put(p, inv);
		}
	}
	
	public static void clearChat(Player p)
	{
		// Thirty blank lines push earlier messages out of view.
		for(int i = 0; i < 30; i++)
		{
			p.sendMessage("   ");
		}
	}
	
	/**
	 * Any type other than BRONZE or IRON maps to gold. Returns the first matching stack in slot
	 * order, or null if the player has none.
	 */
	public static ItemStack getItemStackIninventoryByPlayer(Player p, SpawnerType type)
	{
		Material mat;
		if(type == SpawnerType.BRONZE)
		{
			mat = Material.CLAY_BRICK;
		}else if(type == SpawnerType.IRON)
		{
			mat = Material.IRON_INGOT;
		}else
		{
			mat = Material.GOLD_INGOT;
		}
		PlayerInventory inventory = p.getInventory();
		for(int i = 0; i < inventory.getSize(); i++)
		{
			if(inventory.getItem(i) != null)
			{
				if(inventory.getItem(i).getType() == mat)
				{
					return inventory.getItem(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Sums the amounts of all stacks of mat; 0 when there are none.
	 */
	public static int getAllAmoutOfMaterial(Player p, Material mat)
	{
		int amount = 0;
		for(int i = 0; i < p.getInventory().getSize(); i++)
		{
			if(p.getInventory().getItem(i) != null)
			{
				if(p.getInventory().getItem(i).getType() == mat)
				{
					ItemStack item = p.getInventory().getItem(i);
					amount += item.getAmount();
				}
			}
		}
		return amount;
	}
	
	/**
	 * Takes count_price of mat_price from the player's stacks, starting with the first stack
	 * found, and gives buyed_item. Only the three currency materials change the lookup type; any
	 * other material keeps the bronze lookup.
	 */
	public static void buyItem(int count_price, Material mat_price, ItemStack buyed_item, Player p)
	{
		if(p.getInventory().contains(mat_price) == true)
		{
			SpawnerType type = SpawnerType.BRONZE;
			if(mat_price == Material.CLAY_BRICK)
			{
				type = SpawnerType.BRONZE;
			}else if(mat_price == Material.GOLD_INGOT)
			{
				type = SpawnerType.GOLD;
			}else if(mat_price == Material.IRON_INGOT)
			{
				type = SpawnerType.IRON;
			}
			ItemStack matStack = API.getItemStackIninventoryByPlayer(p, type);
			PlayerInventory inventory = p.getInventory();
			if(API.getAllAmoutOfMaterial(p, mat_price) >= count_price)
			{
				// The first stack covers the price and keeps the rest.
				if(matStack.getAmount() > count_price)
				{
					matStack.setAmount(matStack.getAmount() - count_price);
					p.getInventory().addItem(buyed_item);
				}else if(matStack.getAmount() == count_price)
				{
					// An exact amount empties the slot that first() finds holding that stack.
					p.getInventory().setItem(p.getInventory().first(matStack), null);
					p.getInventory().addItem(buyed_item);
				}else if(matStack.getAmount() < count_price && API.getAllAmoutOfMaterial(p, mat_price) >= count_price)
				{
					int totalprice = count_price;
					totalprice -= matStack.getAmount();
					p.getInventory().setItem(p.getInventory().first(matStack), null);
					for(int i = 0; i < inventory.getSize(); i++)
					{
						// The lookup runs again after each cleared slot, so it reaches the next
						// stack still in the inventory.
						ItemStack nextStack = API.getItemStackIninventoryByPlayer(p, type);
						if(nextStack.getAmount() - totalprice > 0)
						{
							nextStack.setAmount(nextStack.getAmount() - totalprice);
							p.getInventory().addItem(buyed_item);
							return;
						}else
						{
							if(nextStack.getAmount() - totalprice == 0)
							{
								inventory.setItem(inventory.first(nextStack), null);
								p.getInventory().addItem(buyed_item);
								return;
							}
							totalprice -= nextStack.getAmount();
							inventory.setItem(inventory.first(nextStack), null);
						}
					}
				}
			}else
			{
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu hast nicht genügend Materialien!");
			}
		}else
		{
			p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu hast nicht genügend Materialien!");
		}
	}
	
	/**
	 * Walks the stacks the same way as buyItem but gives no item. With remove true the price is
	 * taken just as buyItem takes it. Returns false when the material is absent or the total is
	 * short.
	 */
	public static boolean canBuy(int count_price, Material mat_price, Player p, boolean remove)
	{
		if(p.getInventory().contains(mat_price) == true)
		{
			SpawnerType type = SpawnerType.BRONZE;
			if(mat_price == Material.CLAY_BRICK)
			{
				type = SpawnerType.BRONZE;
			}else if(mat_price == Material.GOLD_INGOT)
			{
				type = SpawnerType.GOLD;
			}else if(mat_price == Material.IRON_INGOT)
			{
				type = SpawnerType.IRON;
			}
			ItemStack matStack = API.getItemStackIninventoryByPlayer(p, type);
			PlayerInventory inventory = p.getInventory();
			if(API.getAllAmoutOfMaterial(p, mat_price) >= count_price)
			{
				if(matStack.getAmount() > count_price)
				{
					if(remove)
					{
						matStack.setAmount(matStack.getAmount() - count_price);
					}
					return true;
				}else if(matStack.getAmount() == count_price)
				{
					if(remove)
					{
						p.getInventory().setItem(p.getInventory().first(matStack), null);
					}
					return true;
				}else if(matStack.getAmount() < count_price && API.getAllAmoutOfMaterial(p, mat_price) >= count_price)
				{
					int totalprice = count_price;
					totalprice -= matStack.getAmount();
					if(remove)
					{
						p.getInventory().setItem(p.getInventory().first(matStack), null);
					}
					for(int i = 0; i < inventory.getSize(); i++)
					{
						ItemStack nextStack = API.getItemStackIninventoryByPlayer(p, type);
						if(nextStack.getAmount() - totalprice > 0)
						{
							if(remove)
							{
								nextStack.setAmount(nextStack.getAmount() - totalprice);
							}
							return true;
						}else
						{
							if(nextStack.getAmount() - totalprice == 0)
							{
								if(remove)
								{
									inventory.setItem(inventory.first(nextStack), null);
								}
								return true;
							}
							totalprice -= nextStack.getAmount();
							if(remove)
							{
								inventory.setItem(inventory.first(nextStack), null);
							}
						}
					}
				}
			}else
			{
				return false;
			}
		}else
		{
			return false;
		}
		// Reached only when the stack walk ends without covering the price.
		return false;
	}
	
	/**
	 * Each online player with no team is put into the team getTeamNoPlayers returns, which is
	 * asked again for each player, and is told which team that is.
	 */
	public static void teamBalance()
	{
		ArrayList<Player> players_withoutTeam = new ArrayList<Player>();
		for(Player all : Bukkit.getOnlinePlayers())
		{
			if(TeamAPI.getTeam(all) == null)
			{
				players_withoutTeam.add(all);
			}
		}
		if(players_withoutTeam.size() == 0 || players_withoutTeam.size() <= 0)
		{
			return;
		}
		for(Player p : players_withoutTeam)
		{
			Team t = getTeamNoPlayers();
			TeamAPI.setTeam(p, t);
			p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Dir Wurde das " + MapAPI.getTeamPrefix(t) + TeamAPI.getTeamAsGerman(t) + " §7zugewiesen.");
		}
	}
	
	/**
	 * Comparisons are strict, so ties keep the earlier team in the order red, blue, green, yellow;
	 * with all teams empty the result is red. Green and yellow count only where the map has them.
	 */
	public static Team getTeamNoPlayers()
	{
		int size_red = TeamAPI.getTeamArrayList(Team.RED).size();
		int size_blue = TeamAPI.getTeamArrayList(Team.BLUE).size();
		int size_green = TeamAPI.getTeamArrayList(Team.GREEN).size();
		int size_yellow = TeamAPI.getTeamArrayList(Team.YELLOW).size();
		Team minPlayers = Team.RED;
		if(size_red > size_blue)
		{
			minPlayers = Team.BLUE;
		}
		if(TeamAPI.getTeamArrayList(minPlayers).size() > size_green && APIWartung.isTeamCreated(Plugin.getInstance().getMap(), Team.GREEN))
		{
			minPlayers = Team.GREEN;
		}
		if(TeamAPI.getTeamArrayList(minPlayers).size() > size_yellow && APIWartung.isTeamCreated(Plugin.getInstance().getMap(), Team.YELLOW))
		{
			minPlayers = Team.YELLOW;
		}
		return minPlayers;
	}
	
	/**
	 * Finds the largest team. Comparisons are strict, so ties keep the earlier team in the order
	 * red, blue, green, yellow. Blue, green or yellow count only when their spawn on the current
	 * map has a world.
	 */
	public static Team getTeamMuchPlayers()
	{
		int size_red = TeamAPI.getTeamArrayList(Team.RED).size();
		int size_blue = TeamAPI.getTeamArrayList(Team.BLUE).size();
		int size_green = TeamAPI.getTeamArrayList(Team.GREEN).size();
		int size_yellow = TeamAPI.getTeamArrayList(Team.YELLOW).size();
		Team maxPlayers = Team.RED;
		if(size_red < size_blue)
		{
			if(MapAPI.getTeamSpawn(Team.BLUE, Plugin.getInstance().getMap()).getWorld() != null)
			{
				maxPlayers = Team.BLUE;
			}
		}
		if(TeamAPI.getTeamArrayList(maxPlayers).size() < size_green)
		{
			if(MapAPI.getTeamSpawn(Team.GREEN, Plugin.getInstance().getMap()).getWorld() != null)
			{
				maxPlayers = Team.GREEN;
			}
		}
		if(TeamAPI.getTeamArrayList(maxPlayers).size() < size_yellow)
		{
			if(MapAPI.getTeamSpawn(Team.YELLOW, Plugin.getInstance().getMap()).getWorld() != null)
			{
				maxPlayers = Team.YELLOW;
			}
		}
		return maxPlayers;
	}
	
	/**
	 * Builds six holograms under the "Stats" location: the headline, then games, wins, beds, kills
	 * and deaths. Bukkit's subtract changes loc itself, so each line sits 0.25 below the one
	 * before. Replaces any earlier list for p.
	 */
	public static void spawnStats(Player p)
	{
		Location loc = Locations.getLocation("Stats");
		ArrayList<HOLOAPI> holos = new ArrayList<HOLOAPI>();
		HOLOAPI headline = new HOLOAPI(p,loc, "§6Statistiken von §a" + p.getName());
		holos.add(headline);
		
		loc.subtract(0, 0.25, 0);
		HOLOAPI played = new HOLOAPI(p, loc, "§eSpiele Gespielt§8: §6" + StatsAPI.getStatAsInt(p, StatType.GAMESPLAYED)); 
		holos.add(played);
		
		loc.subtract(0, 0.25, 0);
		HOLOAPI win = new HOLOAPI(p,loc, "§eGewonnene Spiele§8: §6" + StatsAPI.getStatAsInt(p, StatType.WINS));
		holos.add(win);
		
		loc.subtract(0, 0.25, 0);
		HOLOAPI beds = new HOLOAPI(p, loc, "§eZerstörte Betten§8: §6" + StatsAPI.getStatAsInt(p, StatType.BEDDESTROYED));
		holos.add(beds);
		
		loc.subtract(0, 0.25, 0);
		HOLOAPI kills = new HOLOAPI(p,loc,"§eSpieler Getötet§8: §6" + StatsAPI.getStatAsInt(p, StatType.KILLS));
		holos.add(kills);
		
		loc.subtract(0, 0.25, 0);
		HOLOAPI tode = new HOLOAPI(p, loc, "§eTode§8: §6" + StatsAPI.getStatAsInt(p, StatType.DEATHS));
		holos.add(tode);
		
		stat_holos.put(p, holos);
	}
	
	/**
	 * Expects p to have holograms from spawnStats; removes each one for p and drops the entry.
	 */
	public static void killHolos(Player p)
	{
		ArrayList<HOLOAPI> holos = stat_holos.get(p);
		for(HOLOAPI holo : holos)
		{
			holo.remove(p);
		}
		stat_holos.remove(p);
	}
	
	/**
	 * Runs every tick while p sneaks, keeping the stat holograms in front of them; does nothing if
	 * p has no holograms.
	 */
	public static void startSneakHolo(final Player p)
	{
		if(stat_holos.containsKey(p) == false)
		{
			return;
		}
		final ArrayList<HOLOAPI> holos = stat_holos.get(p);
		new BukkitRunnable()
		{
			public void run()
			{
				Vector v = p.getLocation().getDirection().normalize();
				// The view direction added twice gives a point about two blocks ahead of the eyes,
				// then 2 blocks lower. Each hologram then goes a further 0.25 lower, in list
				// order.
				Location lc = p.getEyeLocation().add(p.getEyeLocation().getDirection().add(v));
				lc.subtract(0, 2, 0);
				if(!p.isSneaking())
				{
					// Once sneaking stops, the timer ends and the holograms are rebuilt at the
					// fixed stats location.
					this.cancel();
					killHolos(p);
					spawnStats(p);
					return;
				}
				for(HOLOAPI holo : holos)
				{
					lc = lc.subtract(0, 0.25, 0);
					holo.teleport(p, lc);
				}
			}
		}.runTaskTimer(Plugin.getInstance(), 1, 1);
	}
	
	/**
	 * Clears the carrier, the player's entry and the stored bed block for p's current team.
	 */
	public static void clearBettData(Player p)
	{
		MoveInBed.remove(TeamAPI.getTeam(p));
		BedInMove.remove(p);
		TeamAndStayBed.remove(TeamAPI.getTeam(p));
	}
	
	/**
	 * Moves whatever is in hotbar slot 8 to slot 20 and puts a named bed there. Records p as
	 * carrier, tells the team, stores the block, sets it to air and adds its location to the
	 * broken beds.
	 */
	public static void addBettInventory(Player p, Block b)
	{
		Team t = TeamAPI.getTeam(p);
		if(p.getInventory().getItem(8) != null)
		{
			ItemStack nine = p.getInventory().getItem(8);
			p.getInventory().setItem(20, nine);
		}
		p.getInventory().setItem(8, ItemAPI.createItem(Material.BED, "§6Bett von " + TeamAPI.getTeamAsGerman(t), 1));
		BedInMove.put(p, t);
		MoveInBed.put(t, p);
		Plugin.getInstance().sendTeamMessage(t, "§c§lACHTUNG§r§8: " + MapAPI.getTeamPrefix(t) + (p.getName()) + " " + "§7hat das Bett jetzt bei sich.!");
		TeamAndStayBed.put(t, b);
		b.setType(Material.AIR);
		IngameOnBlockBreak.brokenBeds.add(b.getLocation());
	}
	
	/**
	 * True only when the team's recorded carrier is this exact player object.
	 */
	public static boolean isPlayerBedInventory(Player p)
	{
		Team t = TeamAPI.getTeam(p);
		if(MoveInBed.get(t) == p)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Puts the bed back at the stored block's location, tells the team and clears the carry data.
	 * Expects a stored bed for p's team.
	 */
	public static void setBedAgainst(Player p)
	{
		Block b = TeamAndStayBed.get(TeamAPI.getTeam(p));
		placeBed(b.getLocation());
		Plugin.getInstance().sendTeamMessage(TeamAPI.getTeam(p), Plugin.getInstance().getPrefix() + " " +  " §7Das Bett wurde wieder gesetzt!");
		clearBettData(p);
	}
	
	/**
	 * Marks the position with glowstone and logs its coordinates.
	 */
	public static void placeBed(Location loc)
	{
		Block head = loc.getBlock();
		head.setType(Material.GLOWSTONE);
		System.out.println("[BedWars] Bed Placed: x:"+ loc.getX() + " y:" + loc.getY() + " z:" + loc.getZ());
	}
	
	public static void placeBedBlue(Player p)
	{
		Location loc = MapAPI.getBedLocation(Plugin.getInstance().getMap(), Team.BLUE);
		loc.getBlock().setType(Material.STONE);
	}
	
	/**
	 * Kit names are compared ignoring case: Stone gives 30 clay, Iron 1 ingot, Gold 2 ingots.
	 * Other kits give nothing.
	 */
	public static void addKitThings(Player p)
	{
		if(KitAPI.getKit(p) == null)
		{
			return;
		}
		if(KitAPI.getKit(p).equalsIgnoreCase("Stone"))
		{
			p.getInventory().addItem(ItemAPI.createItem(Material.STAINED_CLAY, "§cKitsteine", 30));
		}
		if(KitAPI.getKit(p).equalsIgnoreCase("Iron"))
		{
			p.getInventory().addItem(ItemAPI.createItem(Material.IRON_INGOT, "§cEisen", 1));
		}
		if(KitAPI.getKit(p).equalsIgnoreCase("Gold"))
		{
			p.getInventory().addItem(ItemAPI.createItem(Material.GOLD_INGOT, "§6Gold", 2));
		}
	}
	
	public static void RemoveArmor(Player player)
	{
		player.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
		player.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
		player.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
		player.getInventory().setBoots(new ItemStack(Material.AIR, 1));
	}
	
	/**
	 * Every 110 ticks (5.5 seconds), players with food at 15 or more gain 1.5 health capped at 20.
	 * Example: 18.7 becomes 20.0, while anyone above 19 is skipped.
	 */
	public static void startTimerHealing()
	{
		new BukkitRunnable()
		{
			@Override
			public void run()
			{
				if(Plugin.getInstance().getGameStat() == GameStat.INGAME)
				{
					for(Player all : Bukkit.getOnlinePlayers())
					{
						if(all.getFoodLevel() >= 15)
						{
							if(all.getHealth() + 1 > 20)
							{
								continue;
							}
							all.setHealth(Math.min(all.getHealth() + 1.5, 20.0));
						}
					}
				}else
				{
					this.cancel();
					return;
				}
			}
		}.runTaskTimer(Plugin.getInstance(), 110, 110);
	}
	
	/**
	 * Starts only during INGAME and runs every 20 ticks (one second) until the state changes.
	 */
	public static void startBoots()
	{
		if(Plugin.getInstance().getGameStat() != GameStat.INGAME)
		{
			return;
		}
		new BukkitRunnable()
		{
			@Override
			public void run()
			{
				if(Plugin.getInstance().getGameStat() != GameStat.INGAME)
				{
					this.cancel();
					return;
				}
				for(Player all : Bukkit.getOnlinePlayers())
				{
					if(all.isSneaking())
					{
						// With an empty charge map, sneaking players get no action bar that
						// second.
						if(!(playerAndBoots.size() < 1))
						{
							if(playerAndBoots.containsKey(all.getUniqueId().toString()))
							{
								if(all.getInventory().getBoots() == null || !all.getInventory().getBoots().hasItemMeta())
								{
									continue;
								}
								// Only boots with this display name drain. Example: a charge of
								// 100 lasts 100 sneaking seconds. The percentage shows green from
								// 60, gold from 20 and red below that.
								if(all.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§d§lSchuhe des Weges"))
								{
									int use = playerAndBoots.get(all.getUniqueId().toString());
									if(use >= 1)
									{
										use--;
										if(use >= 60)
										{
											ActionBarAPI.sendActionBar(all, "§bSchuhe des Weges§7: §a" + use + "%");
										}else
										{
											if(use >= 20)
											{
												ActionBarAPI.sendActionBar(all, "§bSchuhe des Weges§7: §6" + use + "%");
											}else
											{
												ActionBarAPI.sendActionBar(all, "§bSchuhe des Weges§7: §c" + use + "%");
											}
										}
										// Removing and putting again simply replaces the stored
										// charge.
										playerAndBoots.remove(all.getUniqueId().toString());
										playerAndBoots.put(all.getUniqueId().toString(), use);
									}else
									{
										// At zero charge the entry is dropped, an anvil sound
										// plays and the boots become plain leather boots.
										playerAndBoots.remove(all.getUniqueId().toString());
										all.playSound(all.getLocation(), Sound.ANVIL_BREAK, 3, 3);
										all.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
										continue;
									}
								}else
								{
									if(TeamAPI.getTeam(all) != null)
									{
										ActionBarAPI.sendActionBar(all, TeamAPI.getTeamAsGerman(TeamAPI.getTeam(all)));
									}else
									{
										if(Spectator.isPlayerSpectator(all))
										{
											ActionBarAPI.sendActionBar(all, "§7Zuschauer");
										}
									}
								}
							}
						}
					}else
					{
						if(TeamAPI.getTeam(all) != null)
						{
							ActionBarAPI.sendActionBar(all, TeamAPI.getTeamAsGerman(TeamAPI.getTeam(all)));
						}else
						{
							if(Spectator.isPlayerSpectator(all))
							{
								ActionBarAPI.sendActionBar(all, "§7Zuschauer");
							}
						}
					}
					
				}
			}
		}.runTaskTimer(Plugin.getInstance(), 20, 20);
	}
	
	/**
	 * Removes every entity that is not a player from every loaded world.
	 */
	public static void killEntities()
	{
		for(World w : Bukkit.getWorlds())
		{
			for(Entity e : w.getEntities())
			{
				if(e.getType() != EntityType.PLAYER)
				{
					e.remove();
				}
			}
		}
		System.out.println("[BedWars] All Entities have been killed.");
	}
}
