/*
 * Handles inventory clicks while a game is running. Spectators can pick a player's head in an
 * overview menu to teleport to that player. The team bed menu hands a recorded or freshly bought
 * bed block to API. Shop menus switch between category pages and sell items for clay brick, iron
 * or gold through API.buyItem. Menus are identified only by their colour-coded titles and items by
 * material plus display name. The static BlockAndPlayers map is filled elsewhere and read here
 * when the bed menu is first used.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.InventoryAPI;
import de.renbezo.BedWars.API.ItemAPI;
import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.Spectator;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionType;

/**
 * Bukkit listener class; it has to be registered with the plugin manager for onClick to receive
 * events.
 */
public class IngameOnInventoryClickEvent implements Listener{

	/**
	 * The block recorded per player, read when the bed menu is entered. Entries are never removed
	 * in this class.
	 */
	public static HashMap<Player, Block> BlockAndPlayers = new HashMap<>();
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		// Cast to Player so the same object can be teleported, messaged and passed to the API
		// helpers.
		Player p = (Player) e.getWhoClicked();
		// Clicks on empty slots end here without cancelling, so default inventory behaviour
		// applies to them.
		if(e.getCurrentItem() == null){
			return;
		}
		// Items without meta are skipped too, since every menu check below reads the display name
		// from the item meta. Clicks on plain items are therefore never cancelled by this handler,
		// even inside a shop.
		if(!e.getCurrentItem().hasItemMeta()){
			return;
		}
		// Outside the INGAME state this handler does nothing at all.
		if(Plugin.getInstance().getGameStat() == GameStat.INGAME){
			if(Spectator.isPlayerSpectator(p)){
				// Only head items in the player overview are teleport targets; any other click by
				// a spectator is just cancelled further down.
				if(e.getInventory().getName().equalsIgnoreCase("§6Spielerübersicht") && e.getCurrentItem().getType()==Material.SKULL_ITEM){
					// The head's display name is a team prefix followed by the player name, so
					// removing each of the four team prefixes leaves the bare name. For example,
					// the red prefix followed by "Alex" becomes "Alex".
					String name = e.getCurrentItem().getItemMeta().getDisplayName();
					name = name.replace(MapAPI.getTeamPrefix(Team.RED), "");
					name = name.replace(MapAPI.getTeamPrefix(Team.BLUE), "");
					name = name.replace(MapAPI.getTeamPrefix(Team.YELLOW), "");
					name = name.replace(MapAPI.getTeamPrefix(Team.GREEN), "");
					// Bukkit.getPlayer finds only online players, so a player who logged off after
					// the menu was built takes the error branch.
					if(Bukkit.getPlayer(name)!=null){
						Player to = Bukkit.getPlayer(name);
						p.teleport(to);
						// The confirmation recolours the target's name with the prefix of the
						// target's current team.
						p.sendMessage(Plugin.getInstance().getPrefix()+" "+"§7Du bist jetzt bei "+MapAPI.getTeamPrefix(TeamAPI.getTeam(to))+to.getName()+"§7.");
					}else{
						p.sendMessage(Plugin.getInstance().getPrefix()+" "+"§cDieser Spieler wurde nicht gefunden, vielleicht ist er bereits offline gegangen.");
					}
				}
				// Every click by a spectator is cancelled, so spectators can never move items in
				// any inventory.
				e.setCancelled(true);
			}
			// Slot 8 is where the bed-menu branch places a baked potato. While the player is in
			// bed-inventory mode, that slot is locked so the marker item cannot be moved.
			if(e.getSlot()==8 && API.isPlayerBedInventory(p)){
				e.setCancelled(true);
			}
			
			// The expected title is built from the clicker's own team name, so only the menu for
			// the player's own bed matches. Other teams' bed menus fall through to the shop
			// checks.
			if(e.getClickedInventory().getName().equalsIgnoreCase("§cBett von "+TeamAPI.getTeamAsGerman(TeamAPI.getTeam(p)))){
				e.setCancelled(true);
				if(e.getCurrentItem().getType() == Material.BED){
					// First use: the player is not yet in bed-inventory mode. If a block was
					// recorded for them in BlockAndPlayers, API receives it and the menu closes.
					// Without an entry the click is only cancelled.
					if(!API.isPlayerBedInventory(p)){
						if(BlockAndPlayers.containsKey(p)){
							API.addBettInventory(p, BlockAndPlayers.get(p));
							e.setCancelled(true);
							p.closeInventory();
						}
					}else{
						// Already in bed-inventory mode: the potato marker is put into hotbar slot
						// 8 before API.setBedAgainst runs. The slot-8 lock above keeps this marker
						// in place.
						p.getInventory().setItem(8, new ItemStack(Material.BAKED_POTATO));
						API.setBedAgainst(p);
						p.closeInventory();
					}
				}
				// Returning here keeps bed-menu clicks away from the shop checks below.
				return;
			}
			
			// startsWith covers the main shop and every "§aShop §7> …" subpage. The category
			// buttons below therefore work from any shop page, and they are checked before the
			// page-specific items.
			if(e.getClickedInventory().getName().startsWith("§aShop")){
				e.setCancelled(true);
				// Category buttons are told apart from goods of the same material by display name.
				// The Sandstone category needs "§bBlöcke", while the Sandstone item is
				// "§aSandsteine", so buying it does not switch the page.
				if(e.getCurrentItem().getType() == Material.SANDSTONE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBlöcke")){
					InventoryAPI.updateShopToBlockShop(p);
				}
				if(e.getCurrentItem().getType() == Material.IRON_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSpitzhacken")){
					InventoryAPI.updateShopToPickaxeShop(p);
				}
				if(e.getCurrentItem().getType() == Material.DIAMOND_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aWaffen")){
					InventoryAPI.updateShopToWeaponShop(p);
				}
				// An ender pearl opens the specials page only when named "§2Spezialitäten". The
				// purchasable pearl is named "§5Enderperle" and falls to the purchase check
				// instead.
				if(e.getCurrentItem().getType() == Material.ENDER_PEARL && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Spezialitäten")){
					InventoryAPI.updateShopToSpecialShop(p);
				}
				if(e.getCurrentItem().getType() == Material.CHEST && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eKisten")){
					InventoryAPI.updateShopToChests(p);
				}
				// Same rule for food: "§dEssen" switches the page, while the "§aSteaks" item of
				// the same material is bought on the food page.
				if(e.getCurrentItem().getType() == Material.COOKED_BEEF && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dEssen")){
					InventoryAPI.updateShopToEat(p);
				}
				if(e.getCurrentItem().getType() == Material.COOKED_BEEF && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dEssen")){
					InventoryAPI.updateShopToEat(p);
				}
				if(e.getCurrentItem().getType() == Material.GOLD_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Rüstung")){
					InventoryAPI.updateShopToArmour(p);
				}
				if(e.getCurrentItem().getType() == Material.BOW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Bögen")){
					InventoryAPI.updateShopToBows(p);
				}
				if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bTränke")){
					InventoryAPI.updateShopToPotion(p);
				}
				
				// The exact title picks which page's price list applies. Only one page branch can
				// run per click because they are chained with else-if.
				if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aBlöcke")){
					// Teamsteine
					if(e.getCurrentItem().getType() == Material.STAINED_CLAY && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(MapAPI.getTeamPrefix(TeamAPI.getTeam(p))+"Teamsteine")){
						// API.buyItem receives a number with a payment material, here 1 clay
						// brick, and the stack to hand over. The stack is created with 4
						// team-named clay.
						API.buyItem(1, Material.CLAY_BRICK, ItemAPI.createItem(Material.STAINED_CLAY, MapAPI.getTeamPrefix(TeamAPI.getTeam(p))+"Teamsteine", 4), p);
					}
					// Netz
					if(e.getCurrentItem().getType() == Material.WEB && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bNetz")){
						API.buyItem(2, Material.CLAY_BRICK, ItemAPI.createItem(Material.WEB, "§bNetz", 1), p);
					}
					// Sandsteine
					if(e.getCurrentItem().getType() == Material.SANDSTONE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSandsteine")){
						API.buyItem(2, Material.CLAY_BRICK, ItemAPI.createItem(Material.SANDSTONE, "§eSandsteine", 1), p);
					}
					// Endstein
					if(e.getCurrentItem().getType() == Material.ENDER_STONE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cEndstein")){
						API.buyItem(8, Material.CLAY_BRICK, ItemAPI.createItem(Material.ENDER_STONE, "§eEndsteine", 1), p);
					}
					// Glas
					if(e.getCurrentItem().getType() == Material.GLASS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGlas")){
						API.buyItem(4, Material.CLAY_BRICK, ItemAPI.createItem(Material.GLASS, "§bGlas", 1), p);
					}
					// Leiter
					if(e.getCurrentItem().getType() == Material.LADDER){
						API.buyItem(4, Material.CLAY_BRICK, ItemAPI.createItem(Material.LADDER, "§dLeiter", 1), p);
					}
					// EisenBlock
					if(e.getCurrentItem().getType() == Material.IRON_BLOCK){
						// The iron block is the one block on this page paid with iron ingots
						// instead of clay brick.
						API.buyItem(4, Material.IRON_INGOT, ItemAPI.createItem(Material.IRON_BLOCK, "§eEisenblock", 1), p);
					}
					
				}else if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aSpitzhacken")){
					// Holz Spitzhacke
					if(e.getCurrentItem().getType() == Material.WOOD_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHolz Spitzhacke")){
						API.buyItem(5, Material.CLAY_BRICK, ItemAPI.createItem(Material.WOOD_PICKAXE, "§aHolz Spitzhacke", 1), p);
					}
					// Stein Spitzhacke
					if(e.getCurrentItem().getType() == Material.STONE_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aStein Spitzhacke")){
						// Pickaxe tiers step up in payment material: 5 clay brick for wood, 2 iron
						// for stone, 2 gold for diamond.
						API.buyItem(2, Material.IRON_INGOT, ItemAPI.createItem(Material.STONE_PICKAXE, "§aStein Spitzhacke", 1), p);
					}
					// Diamanten Spitzhacke
					if(e.getCurrentItem().getType() == Material.DIAMOND_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bDiamanten Spitzhacke")){
						API.buyItem(2, Material.GOLD_INGOT, ItemAPI.createItem(Material.DIAMOND_PICKAXE, "§bDiamant Spitzhacke", 1), p);
					}
				}else if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aWaffen")){
					// Knüppel
					if(e.getCurrentItem().getType() == Material.STICK && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eKnüppel")){
						// This createItem overload also takes a lore line, an enchantment with its
						// level and a flag. The stick is sold with Knockback 1 for 10 clay brick.
						API.buyItem(10, Material.CLAY_BRICK, ItemAPI.createItem(Material.STICK, "§bKnüppel", 1, "§cPerfekt zu stoßen!", Enchantment.KNOCKBACK, 1, true), p);
					}
					// Holzschwert I
					if(e.getCurrentItem().getType() == Material.WOOD_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHolzschwert I")){
						API.buyItem(4, Material.CLAY_BRICK, ItemAPI.createItem(Material.WOOD_SWORD, "§eHolzschwert I", 1, "§cStufe I zum Töten!", Enchantment.DURABILITY, 2, true), p);
					}
					// Holzschwert II
					if(e.getCurrentItem().getType() == Material.WOOD_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHolzschwert II")){
						API.buyItem(4, Material.IRON_INGOT, ItemAPI.createItem(Material.WOOD_SWORD, "§eHolzschwert II", 1, "§cStufe II zum Töten!", Enchantment.DAMAGE_ALL, 1, true), p);
					}
					// Eisenschwert III
					if(e.getCurrentItem().getType() == Material.IRON_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bEisenschwert III")){
						// The iron sword uses the overload with lore but without an enchantment.
						API.buyItem(4, Material.GOLD_INGOT, ItemAPI.createItem(Material.IRON_SWORD, "§bEisenschwert III", 1, "§cStufe III zum Töten!"), p);
					}
				}else if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aSpezialitäten")){
					// Flugstab
					if(e.getCurrentItem().getType() == Material.STICK && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dFlugstab")){
						// Bukkit's contains(material, amount) counts every stick in the inventory,
						// Knüppel included, and is true from 3 in total. Each purchase adds 1.
						if(p.getInventory().contains(Material.STICK, 3)){
							p.sendMessage(Plugin.getInstance().getPrefix()+" "+"§7Du hast bereits §d3 Flugstäbe§7, dies ist die maximale Anzahl.");
						}else{
							// The sold stick carries "§dFlugstab §7(Rechtsclick)" as its name, not
							// the shop button's name, so it cannot be mistaken for the button.
							API.buyItem(2, Material.GOLD_INGOT, ItemAPI.createItem(Material.STICK, "§dFlugstab §7(Rechtsclick)", 1), p);
						}
					}
					// Mine
					if(e.getCurrentItem().getType() == Material.STONE_PLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cMine")){
						API.buyItem(6, Material.IRON_INGOT, ItemAPI.createItem(Material.STONE_PLATE, "§cMine §7(Platzieren)", 1), p);
					}
					// Shopper
					if(e.getCurrentItem().getType() == Material.ARMOR_STAND && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Mobiler Shop")){
						API.buyItem(5, Material.IRON_INGOT, ItemAPI.createItem(Material.ARMOR_STAND, "§6Mobiler Shop §7(Rechtsclick)", 1), p);
					}
					// Rettungsplattform
					if(e.getCurrentItem().getType() == Material.BLAZE_ROD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRettungsplatform")){
						API.buyItem(3, Material.GOLD_INGOT, ItemAPI.createItem(Material.BLAZE_ROD, "§cRettungsplatform §7(Rechtsclick)", 1), p);
					}
					// Enderperle
					if(e.getCurrentItem().getType() == Material.ENDER_PEARL && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Enderperle")){
						API.buyItem(9, Material.GOLD_INGOT, ItemAPI.createItem(Material.ENDER_PEARL, "§5Enderperle", 1), p);
					}
					// Bett
					if(e.getCurrentItem().getType() == Material.BED && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bNeues Bett")){
						if(BedWarsAPI.isBetExisting(TeamAPI.getTeam(p))){
							return;
						}
						// Only when API.canBuy accepts 20 gold for this player does the team's bed
						// get restored through BedWarsAPI.refundBed. Then the block at the team's
						// bed location on the current map goes to API.addBettInventory, the same
						// call the bed menu uses.
						if(API.canBuy(20, Material.GOLD_INGOT, p, true)){
							BedWarsAPI.refundBed(TeamAPI.getTeam(p));
							API.addBettInventory(p, BedWarsAPI.getBedLocation(TeamAPI.getTeam(p), Plugin.getInstance().getMap()).getBlock());
						}
					}
				}else if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aKisten")){
					// kleiner Rucksack
					if(e.getCurrentItem().getType() == Material.CHEST && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cKleiner Rucksack")){
						API.buyItem(1, Material.IRON_INGOT, ItemAPI.createItem(Material.CHEST, "§cKleiner Rucksack", 1), p);
					}
					// große Kiste
					if(e.getCurrentItem().getType() == Material.CHEST && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aGroße Kiste")){
						API.buyItem(3, Material.IRON_INGOT, ItemAPI.createItem(Material.TRAPPED_CHEST, "§aGroße Kiste", 1), p);
					}
					// Teamkiste
					if(e.getCurrentItem().getType() == Material.ENDER_CHEST && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dTeamkiste")){
						API.buyItem(3, Material.GOLD_INGOT, ItemAPI.createItem(Material.ENDER_CHEST, "§dTeamkiste", 1), p);
					}
				}else if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aEssen")){
					// Apfel
					if(e.getCurrentItem().getType() == Material.APPLE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cApfel")){
						API.buyItem(1, Material.CLAY_BRICK, ItemAPI.createItem(Material.APPLE, "§cApfel", 1), p);
					}
					// Steak
					if(e.getCurrentItem().getType() == Material.COOKED_BEEF && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSteaks")){
						API.buyItem(3, Material.CLAY_BRICK, ItemAPI.createItem(Material.COOKED_BEEF, "§aSteaks", 1), p);
					}
					// Goldener Apfel
					if(e.getCurrentItem().getType() == Material.GOLDEN_APPLE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Goldener Apfel")){
						API.buyItem(2, Material.GOLD_INGOT, ItemAPI.createItem(Material.GOLDEN_APPLE, "§6Goldener Apfel", 1), p);
					}
				}else if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aRüstung")){
					// Leder Helm
					if(e.getCurrentItem().getType() == Material.LEATHER_HELMET && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLeder Helm")){
						API.buyItem(1, Material.CLAY_BRICK, ItemAPI.createItem(Material.LEATHER_HELMET, "§cLeder Helm", 1), p);
					}
					// Leder Hose
					if(e.getCurrentItem().getType() == Material.LEATHER_LEGGINGS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLeder Hose")){
						API.buyItem(1, Material.CLAY_BRICK, ItemAPI.createItem(Material.LEATHER_LEGGINGS, "§cLeder Hose", 1), p);
					}
					// Leder Schuhe
					if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cLeder Schuhe")){
						API.buyItem(1, Material.CLAY_BRICK, ItemAPI.createItem(Material.LEATHER_BOOTS, "§cLeder Schuhe", 1), p);
					}
					
					// Brustplatte I
					if(e.getCurrentItem().getType() == Material.CHAINMAIL_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Chestplate I")){
						API.buyItem(2, Material.IRON_INGOT, ItemAPI.createItem(Material.CHAINMAIL_CHESTPLATE, "§bBrustplatte I", 1, "", Enchantment.PROTECTION_ENVIRONMENTAL, 1, true), p);
					}
					// Brustplatte II
					if(e.getCurrentItem().getType() == Material.IRON_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Chestplate II")){
						API.buyItem(8, Material.IRON_INGOT, ItemAPI.createItem(Material.IRON_CHESTPLATE, "§bBrustplatte II", 1, "", Enchantment.PROTECTION_ENVIRONMENTAL, 2, true), p);
					}
					// Brustplatte III
					if(e.getCurrentItem().getType() == Material.IRON_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Chestplate III")){
						// The list overload of createItem takes several enchantments with one
						// shared level. Here Protection and Projectile Protection are both given
						// level 3.
						ArrayList<Enchantment> ench = new ArrayList<>();
						ench.add(Enchantment.PROTECTION_ENVIRONMENTAL);
						ench.add(Enchantment.PROTECTION_PROJECTILE);
						API.buyItem(3, Material.GOLD_INGOT, ItemAPI.createItem(Material.CHAINMAIL_CHESTPLATE, "§bBrustplatte III", 1, "", ench, 3, true), p);
					}
					
					// Schuhe des Weges
					if(e.getCurrentItem().getType() == Material.DIAMOND_BOOTS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§d§lSchuhe des Weges")){
						API.buyItem(15, Material.GOLD_INGOT, ItemAPI.createItem(Material.DIAMOND_BOOTS, "§d§lSchuhe des Weges", 1), p);
					}
				}else if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aBögen")){
					// Bogen I
					if(e.getCurrentItem().getType() == Material.BOW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBogen I")){
						API.buyItem(3, Material.GOLD_INGOT, ItemAPI.createItem(Material.BOW, "§bBogen I", 1, "§7Bogen Level I", Enchantment.ARROW_INFINITE, 1, true), p);
					}
					// Bogen II
					if(e.getCurrentItem().getType() == Material.BOW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBogen II")){
						ArrayList<Enchantment> ench = new ArrayList<>();
						ench.add(Enchantment.ARROW_KNOCKBACK);
						ench.add(Enchantment.ARROW_INFINITE);
						API.buyItem(8, Material.GOLD_INGOT, ItemAPI.createItem(Material.BOW, "§bBogen II", 1, "§7Bogen Level II", ench, 1, true), p);
					}
					// Bogen III
					if(e.getCurrentItem().getType() == Material.BOW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBogen III")){
						ArrayList<Enchantment> ench = new ArrayList<>();
						ench.add(Enchantment.ARROW_KNOCKBACK);
						ench.add(Enchantment.ARROW_INFINITE);
						ench.add(Enchantment.ARROW_DAMAGE);
						API.buyItem(10, Material.GOLD_INGOT, ItemAPI.createItem(Material.BOW, "§bBogen III", 1, "§7Bogen Level III", ench, 1, true), p);
					}
					// Pfeil
					if(e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cPfeil")){
						// Arrows are sold one at a time for 1 gold each.
						API.buyItem(1, Material.GOLD_INGOT, ItemAPI.createItem(Material.ARROW, "§cPfeil", 1), p);
					}
				}else if(e.getClickedInventory().getName().equalsIgnoreCase("§aShop §7> §aPotions")){
					// Sprung
					if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aSprung")){
						API.buyItem(5, Material.IRON_INGOT, ItemAPI.getPotionItemStack(PotionType.JUMP, 2, "§aSprung", "§e§e "), p);
					}
					// Damage
					if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDamage")){
						API.buyItem(3, Material.GOLD_INGOT, ItemAPI.getPotionItemStack(PotionType.STRENGTH, 2, "§aDamage", "§e§e "), p);
					}
					// Schnelligkeit
					if(e.getCurrentItem().getType() == Material.POTION && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bGeschwindigkeit")){
						// Speed is the cheapest potion here at 1 gold, while Strength costs 3 gold
						// and Jump costs 5 iron.
						API.buyItem(1, Material.GOLD_INGOT, ItemAPI.getPotionItemStack(PotionType.SPEED, 2, "§bGeschwindigkeit", "§e§e "), p);
					}
				}
			}
		}
	}
	
}
