// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/** A connected player; what the client shows is printed as "[Name] text". */
public class Player extends Entity implements OfflinePlayer, CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;
	private double health = 20, maxHealth = 20;
	private int food = 20, level;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying, sneaking;
	private Scoreboard scoreboard;
	private String displayName;
	private String listName;

	public Player(String name, boolean op, Location spawn) {
		super(EntityType.PLAYER, spawn);
		this.name = name;
		this.op = op;
		this.displayName = name;
	}

	public void show(String text) {
		Server.print("[" + name + "] " + text);
	}

	public String getName() { return name; }
	public UUID getUniqueId() { return OfflinePlayer.uuidOf(name); }
	/**
	 * Every permission is true for an op and false for anyone else, unlike Bukkit, which checks
	 * the player's granted permissions and each permission's default.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { show(message); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setPlayerListName(String listName) { this.listName = listName; }
	public PlayerInventory getInventory() { return inventory; }
	public Inventory getOpenInventory() { return open; }
	public double getHealth() { return health; }
	public double getMaxHealth() { return maxHealth; }
	/**
	 * The current health is left as it is, unlike CraftBukkit, which lowers the health to the new
	 * maximum when it is above it.
	 */
	public void setMaxHealth(double maxHealth) { this.maxHealth = maxHealth; }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int food) { this.food = food; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void setAllowFlight(boolean allow) { allowFlight = allow; }
	public boolean isFlying() { return flying; }
	public void setFlying(boolean flying) { this.flying = flying; }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	/**
	 * This stub does nothing here, while the server plays the sound to the player or hides or
	 * shows the other player.
	 */
	public void playSound(Location loc, Sound sound, float volume, float pitch) { }
	public void hidePlayer(Player p) { }
	public void showPlayer(Player p) { }
	public boolean isDead() { return health <= 0; }
	public boolean isOnline() { return Bukkit.getPlayer(name) == this; }

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
		this.health = health;
	}

	@Override
	public boolean teleport(Location loc) {
		super.teleport(loc);
		show("teleported to " + loc);
		return true;
	}

	@Override
	public void setVelocity(Vector v) {
		super.setVelocity(v);
		show("velocity " + v);
	}

	/** An AIR stack when the hand is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(inventory.getHeldItemSlot(), item);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		show("opens inventory " + inv.getName());
	}

	public void closeInventory() {
		open = null;
	}

	public void kickPlayer(String message) {
		show("kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/** Revives a dead player at the world's spawn. */
		public void respawn() {
			if (!isDead()) return;
			health = maxHealth;
			food = 20;
			location = new Location(getWorld(), 0, 64, 0);
		}
	}
}
