// Stand-in for the Minecraft 1.8.8 server (CraftBukkit), written for the BedWars plugin: its start and console.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * Starts the server with the plugin jars or class folders given as arguments and plays the
 * players' part from console lines on standard input (see README).
 */
public class Main {
	private final Server server;
	private final World world;
	private final PluginManager events;

	public Main(List<File> plugins) {
		server = new Server(plugins);
		world = Bukkit.getWorld("world");
		events = server.pluginManager;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		List<File> plugins = new ArrayList<>();
		for (String a : args) plugins.add(new File(a));
		Main console = new Main(plugins);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			console.run(line);
		}
		console.server.pluginManager.disableAll();
	}

	/** Runs one console line; a wrong line is answered, never thrown. */
	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		if (a[0].isEmpty() || a[0].startsWith("#")) return;
		try {
			if (a.length > 1 && a[1].startsWith("/")) command(player(a[0]), line.trim().substring(a[0].length()).trim().substring(1));
			else verb(a);
		} catch (RuntimeException e) {
			Server.print("console: " + e);
		}
	}

	private Player player(String name) {
		Player p = Bukkit.getPlayer(name);
		if (p == null) throw new IllegalArgumentException("no player " + name + " online");
		return p;
	}

	private void command(Player p, String text) {
		String[] parts = text.split("\\s+");
		PluginCommand cmd = events.getCommand(parts[0]);
		if (cmd == null) p.sendMessage("Unknown command. Type \"/help\" for help.");
		else cmd.execute(p, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	private Location at(String[] a, int i) {
		return new Location(world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
	}

	private void verb(String[] a) {
		Player p = a.length > 1 && Bukkit.getPlayer(a[1]) != null ? Bukkit.getPlayer(a[1]) : null;
		switch (a[0]) {
		case "join" -> server.join(new CraftPlayer(a[1], a.length > 2 && a[2].equals("op"), new Location(world, 0, 64, 0)));
		case "quit" -> server.quit(player(a[1]));
		case "chat" -> {
			String text = String.join(" ", Arrays.copyOfRange(a, 2, a.length));
			if (!events.callEvent(new PlayerChatEvent(player(a[1]), text)).isCancelled()) Bukkit.broadcastMessage("<" + a[1] + "> " + text);
		}
		case "move" -> move(player(a[1]), a);
		case "sneak" -> {
			events.callEvent(new PlayerToggleSneakEvent(player(a[1])));
			// The sneak state flips even when a handler cancels PlayerToggleSneakEvent, unlike
			// CraftBukkit, where a cancelled toggle leaves the player's sneaking unchanged.
			p.setSneaking(!p.isSneaking());
		}
		case "hold" -> player(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
		case "give" -> player(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 ? Integer.parseInt(a[3]) : 1, a.length > 4 ? Short.parseShort(a[4]) : 0));
		case "use" -> use(player(a[1]), a.length > 4 ? world.getBlockAt(at(a, 2)) : null);
		case "useentity" -> {
			Location l = player(a[1]).getLocation();
			Entity e = world.getEntities().stream().filter(x -> x != p).min(Comparator.comparingDouble(x -> distance(x.getLocation(), l))).orElseThrow();
			events.callEvent(new PlayerInteractEntityEvent(p, e));
		}
		case "click" -> {
			Inventory top = player(a[1]).getOpenInventory() == null ? p.getInventory() : p.getOpenInventory();
			int slot = Integer.parseInt(a[2]);
			events.callEvent(new InventoryClickEvent(p, top, slot < 0 ? null : a.length > 3 ? p.getInventory() : top, slot));
		}
		case "close" -> player(a[1]).closeInventory();
		case "place" -> place(player(a[1]), world.getBlockAt(at(a, 2)));
		case "break" -> {
			Block b = world.getBlockAt(at(a, 2));
			// Only the block turns to air here, with no item dropped, unlike the server, where
			// breaking a block in survival also drops its item.
			if (!events.callEvent(new BlockBreakEvent(b, player(a[1]))).isCancelled()) b.setType(Material.AIR);
		}
		case "drop" -> drop(player(a[1]));
		case "hit" -> {
			double damage = a.length > 3 ? Double.parseDouble(a[3]) : 1;
			if (!events.callEvent(new EntityDamageByEntityEvent(player(a[1]), player(a[2]))).isCancelled()) damage(player(a[2]), damage);
		}
		case "damage" -> {
			if (!events.callEvent(new EntityDamageEvent(player(a[1]))).isCancelled()) damage(p, Double.parseDouble(a[2]));
		}
		case "hunger" -> {
			if (!events.callEvent(new FoodLevelChangeEvent(player(a[1]))).isCancelled()) p.setFoodLevel(Integer.parseInt(a[2]));
		}
		case "regain" -> {
			if (!events.callEvent(new EntityRegainHealthEvent(player(a[1]))).isCancelled()) p.setHealth(Math.min(p.getMaxHealth(), p.getHealth() + Double.parseDouble(a[2])));
		}
		case "spawn" -> Server.print("spawned " + world.spawnEntity(at(a, 2), EntityType.valueOf(a[1].toUpperCase())));
		case "weather" -> Server.print("weather " + (events.callEvent(new WeatherChangeEvent()).isCancelled() ? "stays" : "changes"));
		case "ping" -> {
			ServerListPingEvent e = events.callEvent(new ServerListPingEvent("A Minecraft Server", 20));
			Server.print("motd: " + e.getMotd());
			Server.print("slots: " + server.players.size() + "/" + e.getMaxPlayers());
		}
		case "tick" -> server.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
		case "reload" -> server.reload();
		case "inv" -> {
			PlayerInventory inv = player(a[1]).getInventory();
			Server.print(a[1] + " holds slot " + inv.getHeldItemSlot() + ", boots " + inv.getBoots() + ", leggings " + inv.getLeggings() + ", chestplate " + inv.getChestplate() + ", helmet " + inv.getHelmet());
			print(inv);
		}
		case "view" -> {
			Inventory inv = player(a[1]).getOpenInventory();
			Server.print(inv == null ? a[1] + " has no inventory open" : a[1] + " sees " + inv.getName());
			if (inv != null) print(inv);
		}
		case "board" -> {
			Objective o = player(a[1]).getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
			Server.print(o == null ? a[1] + " has no sidebar" : a[1] + " sidebar " + o.getDisplayName());
			if (o != null) o.scores.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.comparingInt(s -> -s.getScore()))).forEach(s -> Server.print("  " + s.getValue().getScore() + " " + s.getKey()));
		}
		case "status" -> Server.print(player(a[1]).getName() + " at " + p.getLocation() + " yaw " + p.getLocation().getYaw() + " pitch " + p.getLocation().getPitch() + ", health " + p.getHealth() + "/" + p.getMaxHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", " + p.getGameMode() + ", flying " + p.isFlying() + ", sneaking " + p.isSneaking());
		case "block" -> {
			Block b = world.getBlockAt(at(a, 1));
			Server.print("block " + a[1] + " " + a[2] + " " + a[3] + ": " + b.getType() + ":" + b.getData());
		}
		case "entities" -> world.getEntities().forEach(e -> Server.print(e.toString()));
		default -> Server.print("console: unknown line");
		}
	}

	private static double distance(Location x, Location y) {
		return Math.sqrt(Math.pow(x.getX() - y.getX(), 2) + Math.pow(x.getY() - y.getY(), 2) + Math.pow(x.getZ() - y.getZ(), 2));
	}

	private void print(Inventory inv) {
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) != null) Server.print("  " + i + ": " + inv.getItem(i));
		}
	}

	/** PlayerMoveEvent, then items within 1.5 blocks are picked up. */
	private void move(Player p, String[] a) {
		Location to = at(a, 2);
		Location loc = a.length > 6 ? new Location(world, to.getX(), to.getY(), to.getZ(), Float.parseFloat(a[5]), Float.parseFloat(a[6])) : new Location(world, to.getX(), to.getY(), to.getZ(), p.getLocation().getYaw(), p.getLocation().getPitch());
		p.teleportSilently(loc);
		// The player is already at the new spot when the event runs, and a cancelled
		// PlayerMoveEvent is ignored, unlike CraftBukkit, which sends a player whose move was
		// cancelled back to where they came from.
		events.callEvent(new PlayerMoveEvent(p));
		for (Entity e : new ArrayList<>(world.entities)) {
			if (e instanceof Item item && distance(item.getLocation(), p.getLocation()) <= 1.5 && world.entities.contains(item)) {
				if (!events.callEvent(new PlayerPickupItemEvent(p, item)).isCancelled()) {
					p.getInventory().addItem(item.getItemStack());
					item.remove();
				}
			}
		}
	}

	/** A right-click with the held item; armour not cancelled is put on. */
	private void use(Player p, Block b) {
		ItemStack hand = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
		if (events.callEvent(new PlayerInteractEvent(p, b == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, hand, b)).isCancelled() || hand == null) return;
		PlayerInventory inv = p.getInventory();
		String type = hand.getType().name();
		if (type.endsWith("_BOOTS") && inv.getBoots() == null) inv.setBoots(hand);
		else if (type.endsWith("_LEGGINGS") && inv.getLeggings() == null) inv.setLeggings(hand);
		else if (type.endsWith("_CHESTPLATE") && inv.getChestplate() == null) inv.setChestplate(hand);
		else if (type.endsWith("_HELMET") && inv.getHelmet() == null) inv.setHelmet(hand);
		else return;
		p.setItemInHand(null);
	}

	/** The block is set first and undone if the event is cancelled, else one item is used. */
	private void place(Player p, Block b) {
		ItemStack hand = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
		if (hand == null) throw new IllegalArgumentException("nothing in hand");
		Material oldType = b.getType();
		byte oldData = b.getData();
		b.setType(hand.getType());
		b.setData((byte) hand.getDurability());
		if (events.callEvent(new BlockPlaceEvent(b, p)).isCancelled()) {
			b.setType(oldType);
			b.setData(oldData);
		} else {
			takeOne(p, hand);
		}
	}

	private void takeOne(Player p, ItemStack hand) {
		if (hand.getAmount() > 1) hand.setAmount(hand.getAmount() - 1);
		else p.setItemInHand(null);
	}

	private void drop(Player p) {
		ItemStack hand = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
		if (hand == null) return;
		ItemStack one = hand.clone();
		one.setAmount(1);
		Item item = new Item(p.getLocation(), one);
		if (!events.callEvent(new PlayerDropItemEvent(p, item)).isCancelled()) {
			takeOne(p, hand);
			world.entities.add(item);
		}
	}

	/** At 0 health PlayerDeathEvent; the inventory is dropped unless kept. */
	private void damage(Player p, double amount) {
		if (p.isDead()) return;
		// The full amount comes off health, with no cut for armour or enchantments as the server
		// would make.
		p.setHealth(Math.max(0, p.getHealth() - amount));
		if (!p.isDead()) return;
		PlayerDeathEvent e = events.callEvent(new PlayerDeathEvent(p, p.getName() + " died"));
		if (!e.getKeepInventory()) {
			for (int i = 0; i < p.getInventory().getSize(); i++) {
				if (p.getInventory().getItem(i) != null) world.dropItemNaturally(p.getLocation(), p.getInventory().getItem(i));
			}
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
		}
		if (e.getDeathMessage() != null) Bukkit.broadcastMessage(e.getDeathMessage());
	}
}
