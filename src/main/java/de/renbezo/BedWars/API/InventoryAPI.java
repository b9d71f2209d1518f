/*
 * Builds the chest-style menus of a BedWars game with the Bukkit inventory API: team choice, a
 * category-based item shop, bed options, kits, map setup screens and a list of playing players to
 * teleport to. Most menus are a fresh inventory of 9, 18, 27, 36 or 45 slots, filled with items
 * from ItemAPI and then opened for the player. Shop views are stored per player in the shops map:
 * each category method replaces that player's entry, and openShop later reopens whichever view was
 * stored last. The two map setup screens share one static teamActive value, which records the team
 * whose setup screen was opened most recently.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionType;

public class InventoryAPI {
	
	/**
	 * Last shop view built for each player, keyed by the Player object; openShop reads it, and
	 * createNormalInventory and every category method overwrite it.
	 */
	private static HashMap<Player, Inventory> shops = new HashMap<Player, Inventory>();
	/**
	 * One value for all players, not per player: openTeamSetupInventory sets it and openSetup
	 * clears it, so it holds the team of the most recently opened team setup screen.
	 */
	private static Team teamActive;
	
	
	public static void openTeamInventory(Player p,String MAP){
		Inventory inv = Bukkit.createInventory(p, 9, "§aTeams");
		// Each team gets a fixed slot (blue 1, red 3, green 5, yellow 7), filled only when that
		// team exists for MAP; its lore has one line per current member.
		for (int i = 0; i < TeamAPI.getTeamSizes(MAP); i++) {
			int z = i+1;
			if(APIWartung.isTeamCreated(MAP, Team.BLUE)){
				ArrayList<String> info = new ArrayList<>();
				for(Player tp : TeamAPI.getTeamArrayList(Team.BLUE))info.add("§7» §8" + tp.getName());
				inv.setItem(1,ItemAPI.createItem(Material.STAINED_CLAY, "§7Team §9BLAU", 1,11, info));
			}
			if(APIWartung.isTeamCreated(MAP, Team.RED)){
				ArrayList<String> info = new ArrayList<>();
				for(Player tp : TeamAPI.getTeamArrayList(Team.RED))info.add("§7» §8" + tp.getName());
				inv.setItem(3,ItemAPI.createItem(Material.STAINED_CLAY, "§7Team §cROT", 1,14, info));
			}
			if(APIWartung.isTeamCreated(MAP, Team.GREEN)){
				ArrayList<String> info = new ArrayList<>();
				for(Player tp : TeamAPI.getTeamArrayList(Team.GREEN))info.add("§7» §8" + tp.getName());
				inv.setItem(5,ItemAPI.createItem(Material.STAINED_CLAY, "§7Team §aGRÜN", 1,5, info));
			}
			if(APIWartung.isTeamCreated(MAP, Team.YELLOW)){
				ArrayList<String> info = new ArrayList<>();
				for(Player tp : TeamAPI.getTeamArrayList(Team.YELLOW))info.add("§7» §8" + tp.getName());
				inv.setItem(7,ItemAPI.createItem(Material.STAINED_CLAY, "§7Team §eGELB", 1,4, info));
			}
		}
		p.openInventory(inv);
	}
	
	/**
	 * Returns the team from the last openTeamSetupInventory call, or null before any call and
	 * after openSetup has run.
	 */
	public static Team getTeamActive(){
		return teamActive;
	}

	/**
	 * A stored view is reopened as it is, so a player whose last view was, for example, the block
	 * category gets that category back instead of the overview.
	 */
	public static void openShop(Player p) {
		if(shops.containsKey(p)){
			p.openInventory(shops.get(p));
			return;
		}
		Inventory inv = Bukkit.createInventory(p, 27, "§aShop");
		// All 27 slots first get a filler pane, and slots 0 to 8 are then overwritten with the
		// nine category icons.
		for(int i = 0;i<inv.getSize();i++){
			inv.setItem(i,ItemAPI.createItem(Material.STAINED_GLASS_PANE, "§e§e ", 1));
		}
		
		inv.setItem(0, ItemAPI.createItem(Material.POTION, "§bTränke", 1));
		inv.setItem(1, ItemAPI.createItem(Material.SANDSTONE, "§bBlöcke", 1));
		inv.setItem(2, ItemAPI.createItem(Material.IRON_PICKAXE, "§aSpitzhacken", 1));
		inv.setItem(3, ItemAPI.createItem(Material.GOLD_CHESTPLATE, "§6Rüstung", 1));
		inv.setItem(4, ItemAPI.createItem(Material.COOKED_BEEF, "§dEssen", 1));
		inv.setItem(5, ItemAPI.createItem(Material.CHEST, "§eKisten", 1));
		inv.setItem(6, ItemAPI.createItem(Material.BOW, "§6Bögen", 1));
		inv.setItem(7, ItemAPI.createItem(Material.ENDER_PEARL, "§2Spezialitäten", 1));
		inv.setItem(8, ItemAPI.createItem(Material.DIAMOND_SWORD, "§aWaffen", 1));
	
		p.openInventory(inv);
		// Stored only after a new overview is built, so later openShop calls take the early return
		// above.
		shops.put(p, inv);
	}
	
	/**
	 * Builds the shared 27-slot shop frame: category icons in slots 0 to 8, filler panes
	 * everywhere else. It stores the frame as the player's shop before returning it. Unlike
	 * openShop, the inventory has no holder, and the caller still has to place the goods and open
	 * it.
	 */
	public static Inventory createNormalInventory(Player p,String Name){
		Inventory inv = Bukkit.createInventory(null, 27, Name);
		for(int i = 0;i<inv.getSize();i++)inv.setItem(i,ItemAPI.createItem(Material.STAINED_GLASS_PANE, "§e§e ", 1));
		
		inv.setItem(0, ItemAPI.createItem(Material.POTION, "§bTränke", 1));
		inv.setItem(1, ItemAPI.createItem(Material.SANDSTONE, "§bBlöcke", 1));
		inv.setItem(2, ItemAPI.createItem(Material.IRON_PICKAXE, "§aSpitzhacken", 1));
		inv.setItem(3, ItemAPI.createItem(Material.GOLD_CHESTPLATE, "§6Rüstung", 1));
		inv.setItem(4, ItemAPI.createItem(Material.COOKED_BEEF, "§dEssen", 1));
		inv.setItem(5, ItemAPI.createItem(Material.CHEST, "§eKisten", 1));
		inv.setItem(6, ItemAPI.createItem(Material.BOW, "§6Bögen", 1));
		inv.setItem(7, ItemAPI.createItem(Material.ENDER_PEARL, "§2Spezialitäten", 1));
		inv.setItem(8, ItemAPI.createItem(Material.DIAMOND_SWORD, "§aWaffen", 1));

		shops.put(p, inv);
		return inv;
	}
	
	public static void updateShopToBlockShop(Player p){
		// Goods go into the bottom row, slots 18 to 26, over the filler panes; prices exist only
		// as lore text, for example 4 team clay for 1 bronze.
		Inventory inv = createNormalInventory(p, "§aShop §7> §aBlöcke");
		// The label begins with the prefix of the player's own team from MapAPI, so each team sees
		// its own prefix on this item.
		inv.setItem(19, ItemAPI.createItem(Material.STAINED_CLAY, MapAPI.getTeamPrefix(TeamAPI.getTeam(p)) + "Teamsteine", 4, "§7Kosten§8: §e§l1 Bronze"));
		inv.setItem(20, ItemAPI.createItem(Material.SANDSTONE, "§aSandsteine", 1, "§7Kosten§8: §e§l2 Bronze"));
		inv.setItem(21, ItemAPI.createItem(Material.ENDER_STONE, "§cEndstein", 1, "§7Kosten§8: §e§l8 Bronze"));
		inv.setItem(22, ItemAPI.createItem(Material.WEB, "§bNetz", 1, "§7Kosten§8: §e§l2 Bronze"));
		inv.setItem(23, ItemAPI.createItem(Material.GLASS, "§bGlas", 1, "§7Kosten§8: §e§l4 Bronze"));
		inv.setItem(24, ItemAPI.createItem(Material.LADDER, "§dLeiter", 1, "§7Kosten§8: §e§l4 Bronze"));
		inv.setItem(25, ItemAPI.createItem(Material.IRON_BLOCK, "§5Eisenblock", 1, "§7Kosten§8: §e§l4 Eisen"));
		shops.put(p, inv);
		p.openInventory(inv);
	}
	
	public static void updateShopToPickaxeShop(Player p){
		Inventory inv = createNormalInventory(p, "§aShop §7> §aSpitzhacken");
		// Only three goods, spaced three slots apart in slots 19, 22 and 25.
		inv.setItem(19, ItemAPI.createItem(Material.WOOD_PICKAXE, "§aHolz Spitzhacke", 1, "§7Kosten§8: §e§l5 Bronze"));
		inv.setItem(22, ItemAPI.createItem(Material.STONE_PICKAXE, "§aStein Spitzhacke", 1, "§7Kosten§8: §e§l2 Iron"));
		inv.setItem(25, ItemAPI.createItem(Material.DIAMOND_PICKAXE, "§bDiamanten Spitzhacke", 1, "§7Kosten§8: §e§l2 Gold"));
		shops.put(p, inv);
		p.openInventory(inv);
	}
	
	public static void updateShopToWeaponShop(Player p){
		Inventory inv = createNormalInventory(p, "§aShop §7> §aWaffen");
		// Slots 19, 21, 23 and 25; the first three items also carry one enchantment each, at level
		// 1 or 2.
		inv.setItem(19, ItemAPI.createItem(Material.STICK, "§eKnüppel", 1, "§7Kosten§8: §e§l10 Bronze",Enchantment.KNOCKBACK,1,true));
		inv.setItem(21, ItemAPI.createItem(Material.WOOD_SWORD, "§aHolzschwert I", 1, "§7Kosten§8: §e§l4 Bronze",Enchantment.DURABILITY,2,true));
		inv.setItem(23, ItemAPI.createItem(Material.WOOD_SWORD, "§aHolzschwert II", 1, "§7Kosten§8: §e§l4 Iron",Enchantment.DAMAGE_ALL,1,true));
		inv.setItem(25, ItemAPI.createItem(Material.IRON_SWORD, "§bEisenSchwert III", 1, "§7Kosten§8: §e§l4 Gold"));
		shops.put(p, inv);
		p.openInventory(inv);
	}
	
	public static void updateShopToSpecialShop(Player p){
		Inventory inv = createNormalInventory(p, "§aShop §7> §aSpezialitäten");
		// The flying stick appears in slot 19 only when items.<map>.magicstick is true in the
		// config, where the map is read from the plugin instance rather than passed in.
		if(Config.getBoolean("items." + Plugin.getInstance().getMap() + ".magicstick"))inv.setItem(19, ItemAPI.createItem(Material.STICK, "§dFlugstab", 1, "§7Kosten§8: §e§l2 Gold",Enchantment.ARROW_INFINITE,3,true));
		inv.setItem(20, ItemAPI.createItem(Material.BLAZE_ROD, "§cRettungsplatform", 1, "§7Kosten§8: §e§l3 Gold"));
		// With bed revive turned off for the map, slot 22 keeps its filler pane.
		if(Config.getBoolean("items." + Plugin.getInstance().getMap() + ".bedrevive")){
			// While the player's team still has its bed, the item is shown with a "not possible"
			// lore; only a team without a bed sees the 20 gold price.
			if(BedWarsAPI.isBetExisting(TeamAPI.getTeam(p)))inv.setItem(22, ItemAPI.createItem(Material.BED, "§bNeues Bett", 1, "§cNicht möglich."));
			else inv.setItem(22, ItemAPI.createItem(Material.BED, "§bNeues Bett", 1, "§7Kosten§8: §e§l20 Gold"));
		}
		inv.setItem(23, ItemAPI.createItem(Material.ENDER_PEARL, "§5Enderperle", 1, "§7Kosten§8: §e§l9 Gold"));
		inv.setItem(24, ItemAPI.createItem(Material.STONE_PLATE, "§cMine", 1, "§7Kosten§8: §e§l6 Eisen",Enchantment.PROTECTION_EXPLOSIONS,3,true));
		inv.setItem(25, ItemAPI.createItem(Material.ARMOR_STAND, "§6Mobiler Shop", 1, "§7Kosten§8: §e§l5 Eisen"));
		shops.put(p, inv);
		p.openInventory(inv);
	}
	
	public static void updateShopToChests(Player p){
		Inventory inv = createNormalInventory(p, "§aShop §7> §aKisten");
		// Two chest items, in slots 19 and 22.
		inv.setItem(19, ItemAPI.createItem(Material.CHEST, "§cKleiner Rucksack", 1, "§7Kosten§8: §e§l1 Eisen"));
		inv.setItem(22, ItemAPI.createItem(Material.CHEST, "§aGroße Kiste", 1, "§7Kosten§8: §e§l3 Eisen"));
		shops.put(p, inv);
		p.openInventory(inv);
	}
	
	public static void updateShopToEat(Player p){
		Inventory inv = createNormalInventory(p, "§aShop §7> §aEssen");
		// Three food items, in slots 19, 22 and 25.
		inv.setItem(19, ItemAPI.createItem(Material.APPLE, "§cApfel", 1, "§7Kosten§8: §e§l1 Bronze"));
		inv.setItem(22, ItemAPI.createItem(Material.COOKED_BEEF, "§aSteaks", 1, "§7Kosten§8: §e§l3 Bronze"));
		inv.setItem(25, ItemAPI.createItem(Material.GOLDEN_APPLE, "§6Goldener Apfel", 1, "§7Kosten§8: §e§l2 Gold"));
		shops.put(p, inv);
		p.openInventory(inv);
	}
	
	public static void updateShopToArmour(Player p){
		Inventory inv = createNormalInventory(p, "§aShop §7> §aRüstung");
		// Leather pieces fill slots 18 to 20 and the three chestplate tiers fill 22 to 24; slot 21
		// keeps its filler.
		inv.setItem(18, ItemAPI.createItem(Material.LEATHER_HELMET, "§cLeder Helm", 1, "§7Kosten§8: §e§l1 Bronze"));
		inv.setItem(19, ItemAPI.createItem(Material.LEATHER_LEGGINGS, "§cLeder Hose", 1, "§7Kosten§8: §e§l1 Bronze"));
		inv.setItem(20, ItemAPI.createItem(Material.LEATHER_BOOTS, "§cLeder Schuhe", 1, "§7Kosten§8: §e§l1 Bronze"));
		inv.setItem(22, ItemAPI.createItem(Material.CHAINMAIL_CHESTPLATE, "§6Chestplate I", 1, "§7Kosten§8: §e§l2 Eisen",Enchantment.DAMAGE_UNDEAD,3,true));
		inv.setItem(23, ItemAPI.createItem(Material.IRON_CHESTPLATE, "§6Chestplate II", 1, "§7Kosten§8: §e§l8 Eisen",Enchantment.PROTECTION_PROJECTILE,3,true));
		inv.setItem(24, ItemAPI.createItem(Material.IRON_CHESTPLATE, "§6Chestplate III", 1, "§7Kosten§8: §e§l3 Gold",Enchantment.PROTECTION_ENVIRONMENTAL,3,true));
		// The boots take slot 26 only when items.<map>.magicBoots is true, the same key that
		// openItemSetupInventory displays.
		if(Config.getBoolean("items." + Plugin.getInstance().getMap() + ".magicBoots"))inv.setItem(26, ItemAPI.createItem(Material.DIAMOND_BOOTS, "§d§lSchuhe des Weges", 1, "§7Kosten§8: §e§l15 Gold"));
		shops.put(p, inv);
		p.openInventory(inv);
	}
	
	public static void updateShopToPotion(Player p){
		Inventory inv = createNormalInventory(p, "§aShop §7> §aPotions");
		// Three potions, in slots 19, 22 and 25, each built from a PotionType with a name and a
		// price lore.
		inv.setItem(19, ItemAPI.getPotionItemStack(PotionType.JUMP, 2, "§aSprung", "§7Kosten§8: §e§l5 Eisen"));
		inv.setItem(22, ItemAPI.getPotionItemStack(PotionType.SPEED, 2, "§bGeschwindigkeit", "§7Kosten§8: §e§l1 Gold"));
		inv.setItem(25, ItemAPI.getPotionItemStack(PotionType.STRENGTH, 2, "§aDamage", "§7Kosten§8: §e§l3 Gold"));
		shops.put(p, inv);
		p.openInventory(inv);
	}

	public static void updateShopToBows(Player p) {
		Inventory inv = createNormalInventory(p, "§aShop §7> §aBögen");
		inv.setItem(19, ItemAPI.createItem(Material.BOW, "§bBogen I", 1, "§7Kosten§8: §e§l3 Gold",Enchantment.ARROW_INFINITE,1,true));
		// The list is built up step by step: Bogen II is created while it holds infinity and
		// knockback, and Bogen III after damage has been added as a third enchantment.
		ArrayList<Enchantment> enchants = new ArrayList<>();
		enchants.add(Enchantment.ARROW_INFINITE);
		enchants.add(Enchantment.ARROW_KNOCKBACK);
		inv.setItem(20, ItemAPI.createItem(Material.BOW, "§bBogen II", 1, "§7Kosten§8: §e§l8 Gold",enchants,1,true));
		enchants.add(Enchantment.ARROW_DAMAGE);
		inv.setItem(21, ItemAPI.createItem(Material.BOW, "§bBogen III", 1, "§7Kosten§8: §e§l10 Gold",enchants,1,true));
		inv.setItem(22, ItemAPI.createItem(Material.ARROW, "§cPfeil", 1, "§7Kosten§8: §e§l1 Gold"));
		shops.put(p, inv);
		p.openInventory(inv);
	}
	
	/**
	 * The team is used only in the title; the middle item depends on the player alone.
	 */
	public static void openBedSets(Player p,Team t){
		Inventory inv = Bukkit.createInventory(p, 9, "§cBett von " + TeamAPI.getTeamAsGerman(t));
		for(int i = 0;i<inv.getSize();i++){
			inv.setItem(i,ItemAPI.createItem(Material.STAINED_GLASS_PANE, "§c§e  ", 1));
		}
		// A player for whom API.isPlayerBedInventory is false is offered the mobile bed; otherwise
		// the standing bed is offered.
		if(!API.isPlayerBedInventory(p)){
			inv.setItem(4,ItemAPI.createItem(Material.BED, "§6Mobiles Bett", 1));
		}else{
			inv.setItem(4,ItemAPI.createItem(Material.BED, "§6Standhaftes Bett", 1));
		}
		p.openInventory(inv);
	}
	
	/**
	 * Three kits, in slots 1, 4 and 7, with no filler panes; the coin cost appears only in each
	 * item's name.
	 */
	public static void openKits(Player p){
		Inventory inv = Bukkit.createInventory(p, 9, "§cWähle ein Kit!");
		inv.setItem(1, ItemAPI.createItem(Material.STAINED_CLAY, "§aSteinmeister §8(§c500 Coins§8)", 1,"§eDu erhälst nach jedem Tot 30 Steine"));
		inv.setItem(4, ItemAPI.createItem(Material.IRON_INGOT, "§eEisenmeister §8(§c1000 Coins§8)", 1,"§eDu erhälst nach jedem Tot 1 Eisen"));
		inv.setItem(7, ItemAPI.createItem(Material.GOLD_INGOT, "§dGoldmeister §8(§c1500 Coins§8)", 1,"§eDu erhälst nach jedem Tot 2 Gold."));

		p.openInventory(inv);
	}
	
	public static void openSetup(Player p,String map){
		Inventory inv = Bukkit.createInventory(p, 36, "§bBedWars Setup von §e" + map);
		for(int i = 0;i<inv.getSize();i++)inv.setItem(i, ItemAPI.createItem(Material.STAINED_GLASS_PANE, " §c§a ", 1));
		// Lobby spawn and stats location are looked up by fixed names that do not include the map,
		// so their status is the same on every map's setup screen.
		if(Locations.isLocationExisting("Lobbyspawn"))inv.setItem(10, ItemAPI.createItem(Material.INK_SACK, "§bLobbyspawn", 1,10,"§a✔  Erledigt"));
		else inv.setItem(10, ItemAPI.createItem(Material.INK_SACK, "§bLobbyspawn", 1,14,"§7Setze den Lobbyspawn mit: §b/bw setlobbyspawn §7[oder Klicke hier]"));
		if(Locations.isLocationExisting("Stats"))inv.setItem(11, ItemAPI.createItem(Material.INK_SACK, "§dStats", 1,10,"§a✔  Erledigt"));
		else inv.setItem(11, ItemAPI.createItem(Material.INK_SACK, "§dStats", 1,14,"§7Setze die Statslocation mit: §d/bw setstats §7[oder Klicke hier]"));
		// Slots 13 to 16 hold one entry per team, in the order red, blue, yellow, green.
		inv.setItem(13,ItemAPI.createItem(Material.STAINED_CLAY, MapAPI.getTeamPrefix(Team.RED) + TeamAPI.getTeamAsGerman(Team.RED), 1,14,"§7Bearbeite dieses Team"));
		inv.setItem(14,ItemAPI.createItem(Material.STAINED_CLAY, MapAPI.getTeamPrefix(Team.BLUE) + TeamAPI.getTeamAsGerman(Team.BLUE), 1,11,"§7Bearbeite dieses Team"));
		inv.setItem(15,ItemAPI.createItem(Material.STAINED_CLAY, MapAPI.getTeamPrefix(Team.YELLOW) + TeamAPI.getTeamAsGerman(Team.YELLOW), 1,4,"§7Bearbeite dieses Team"));
		inv.setItem(16,ItemAPI.createItem(Material.STAINED_CLAY, MapAPI.getTeamPrefix(Team.GREEN) + TeamAPI.getTeamAsGerman(Team.GREEN), 1,5,"§7Bearbeite dieses Team"));
		inv.setItem(35,ItemAPI.createItem(Material.COMMAND, "§bEinstellungen für §6" + map, 1,"§7Erlaube und verbiete spezielle Shop Items."));
		// Slots 30 to 32 hold the bronze, iron and gold spawner entries, and slot 35 holds the map
		// settings entry.
		inv.setItem(30,ItemAPI.createItem(Material.CLAY_BRICK, "§cBRONZE SPAWNER", 1,"§7Setzte einen §cBronze Spawner §7[Klicke hier]"));
		inv.setItem(31,ItemAPI.createItem(Material.IRON_INGOT, "§7EISEN SPAWNER", 1,"§7Setzte einen §7Eisen Spawner §7[Klicke hier]"));
		inv.setItem(32,ItemAPI.createItem(Material.GOLD_INGOT, "§6GOLD SPAWNER", 1,"§7Setzte einen §6Gold Spawner §7[Klicke hier]"));
		// Returning to the main setup screen clears the team selection.
		teamActive = null;
		p.openInventory(inv);
	}
	
	public static void openTeamSetupInventory(Player p,String map,Team t){
		// The current inventory is closed before the team screen opens.
		p.closeInventory();
		@SuppressWarnings("deprecation")
		Inventory inv = Bukkit.createInventory(p, 18, "§e" + map + " §8-> " + MapAPI.getTeamPrefix(t) + TeamAPI.getTeamAsGerman(t));
		for(int i = 0;i<inv.getSize();i++)inv.setItem(i, ItemAPI.createItem(Material.STAINED_GLASS_PANE, " §c§a ", 1));
		
		inv.setItem(1, ItemAPI.createItem(Material.BEACON, "§bTeamspawn", 1));
		// Layout: the icons for spawn, villager and bed sit in the top row at 1, 4 and 7, and each
		// status dye sits nine slots below at 10, 13 and 16. A dye shows done when the matching
		// location lookup returns a non-null value.
		if(MapAPI.getTeamSpawn(t, map) != null) inv.setItem(10, ItemAPI.createItem(Material.INK_SACK, "§a✔  Erledigt", 1,DyeColor.LIME.getDyeData()));
		else inv.setItem(10, ItemAPI.createItem(Material.INK_SACK, "§7→ Klicke zum Platzieren", 1,DyeColor.GRAY.getDyeData()));
		inv.setItem(4, ItemAPI.createItem(Material.MOB_SPAWNER, "§eVillager", 1));
		if(MapAPI.getVillagerLocation(map, t) != null) inv.setItem(13, ItemAPI.createItem(Material.INK_SACK, "§a✔  Erledigt", 1,DyeColor.LIME.getDyeData()));
		else inv.setItem(13, ItemAPI.createItem(Material.INK_SACK, "§7→ Klicke zum Platzieren", 1,DyeColor.GRAY.getDyeData()));
		inv.setItem(7, ItemAPI.createItem(Material.BED, "§dBett", 1));
		if(BedWarsAPI.getBedLocation(t, map) != null) inv.setItem(16, ItemAPI.createItem(Material.INK_SACK, "§a✔  Erledigt", 1,DyeColor.LIME.getDyeData()));
		else inv.setItem(16, ItemAPI.createItem(Material.INK_SACK, "§7→ Klicke zum Platzieren", 1,DyeColor.GRAY.getDyeData()));
		// The back item takes slot 9, the first slot of the lower row.
		inv.setItem(9, ItemAPI.createItem(Material.ACACIA_DOOR_ITEM, "§c→ Zurück", 1,"§7Gehe zum Hauptmenü"));
		// Set just before opening, so getTeamActive returns this team until the next call to
		// openSetup or to this method.
		teamActive = t;
		p.openInventory(inv);
	}

	public static void openItemSetupInventory(Player p, String map) {
		Inventory inv = Bukkit.createInventory(p, 18, "§eSettings für §b" + map);
		for(int i = 0;i<inv.getSize();i++)inv.setItem(i, ItemAPI.createItem(Material.STAINED_GLASS_PANE, " §c§a ", 1));
		
		// One lore list serves all four items: it is cleared and refilled before each item is
		// built.
		ArrayList<String> meta =new ArrayList<>();
		meta.add("§7Rechtsklicke dein Bett und");
		meta.add("§7nehme es mit. Durch deinen Tot");
		meta.add("§7verlierst du es, doch während");
		meta.add("§7du es bei dir trägst kann kein");
		meta.add("§7Gegner das Bett abbauen. Du kannst");
		meta.add("§7es auch wieder setzten -> (Rechtsklick)");
		inv.setItem(1, ItemAPI.createItem(Material.BED, "§bMobiles Bett", 1,meta));
		// Each toggle reads items.<map>.<key> from the config; the dye under an icon is nine slots
		// lower (1→10, 3→12, 5→14, 7→16). The shop methods read magicBoots, magicstick and
		// bedrevive, while mobileBed is only shown here.
		if(Config.getBoolean("items." + map + ".mobileBed"))inv.setItem(10, ItemAPI.createItem(Material.INK_SACK, "§a✔  Erlaubt", 1,DyeColor.LIME.getDyeData()));
		else inv.setItem(10, ItemAPI.createItem(Material.INK_SACK, "§c× Verboten", 1,DyeColor.GRAY.getDyeData()));
		
		meta.clear();
		meta.add("§7Kaufe diese mächtigen Schuhe");
		meta.add("§7im Shop für §e15 Gold§7. Sie erlauben");
		meta.add("§7dir während du Sneakst auf der Luft");
		meta.add("§7zu gehen, aber achtung sie haben nur");
		meta.add("§7eine relativ kurze Lebensdauer.");
		inv.setItem(3, ItemAPI.createItem(Material.DIAMOND_BOOTS, "§eSchuhe des Weges", 1,meta));
		if(Config.getBoolean("items." + map + ".magicBoots"))inv.setItem(12, ItemAPI.createItem(Material.INK_SACK, "§a✔  Erlaubt", 1,DyeColor.LIME.getDyeData()));
		else inv.setItem(12, ItemAPI.createItem(Material.INK_SACK, "§c× Verboten", 1,DyeColor.GRAY.getDyeData()));
		
		meta.clear();
		meta.add("§7Dieser Stab ist für §e2 Gold §7im");
		meta.add("§7Shop zu erhalten. Du kannst ihn einmalig");
		meta.add("§7nutzen um einen Boost nach vorne zu");
		meta.add("§7generieren. Kaufe bis zu §a3 Stück §7um");
		meta.add("§7so, weit fliegen zu können.");
		inv.setItem(5, ItemAPI.createItem(Material.STICK, "§dFlugstab", 1,meta));
		if(Config.getBoolean("items." + map + ".magicstick"))inv.setItem(14, ItemAPI.createItem(Material.INK_SACK, "§a✔  Erlaubt", 1,DyeColor.LIME.getDyeData()));
		else inv.setItem(14, ItemAPI.createItem(Material.INK_SACK, "§c× Verboten", 1,DyeColor.GRAY.getDyeData()));
		
		meta.clear();
		meta.add("§7Erlaube dem Spieler, der §e20 Gold");
		meta.add("§7besitzt und kein Bett mehr hat es");
		meta.add("§7mithilfe des Shops wiederherzustellen.");
		inv.setItem(7, ItemAPI.createItem(Material.BED, "§dBett wiederherstellen", 1,meta));
		if(Config.getBoolean("items." + map + ".bedrevive"))inv.setItem(16, ItemAPI.createItem(Material.INK_SACK, "§a✔  Erlaubt", 1,DyeColor.LIME.getDyeData()));
		else inv.setItem(16, ItemAPI.createItem(Material.INK_SACK, "§c× Verboten", 1,DyeColor.GRAY.getDyeData()));
		
		inv.setItem(9, ItemAPI.createItem(Material.ACACIA_DOOR_ITEM, "§c→ Zurück", 1,"§7Gehe zum Hauptmenü"));
		
		p.openInventory(inv);
	}

	public static void openTeleportInventory(Player p) {
		Inventory inv = Bukkit.createInventory(p, 45, "§6Spielerübersicht");
		// Goes through every online player but lists only those in the plugin's playing list, so
		// spectators and lobby players are left out.
		for(Player all : Bukkit.getOnlinePlayers()){
			if(Plugin.getInstance().getPlayersPlaying().contains(all)){
				ItemStack skull = ItemAPI.createItem(Material.SKULL_ITEM, MapAPI.getTeamPrefix(TeamAPI.getTeam(all)) + all.getName(), 1,3,"§7Klicke zum Teleportieren");
				// The skull's meta is changed after createItem: the owner is set to the player's
				// name so the head shows that player, and the display name is set again before the
				// meta is written back.
				SkullMeta meta = (SkullMeta) skull.getItemMeta();
				meta.setOwner(all.getName());
				meta.setDisplayName(MapAPI.getTeamPrefix(TeamAPI.getTeam(all)) + all.getName());
				skull.setItemMeta(meta);
				// addItem puts each head in the next free slot of the 45; any head that does not
				// fit is dropped, because the leftover result is not used.
				inv.addItem(skull);
			}
		}
		p.openInventory(inv);
	}
}
