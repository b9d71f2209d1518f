package de.renbezo.BedWars;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the server stand-in in the working directory with BedWars (and GameAPI) loaded as on a
 * real server, and plays console lines. Every test starts from an empty plugins folder.
 */
abstract class ServerTest {
	static final File BEDWARS = new File(System.getProperty("bedwars.classes"));
	static final PrintStream CONSOLE = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Main console;

	@BeforeEach
	void clean() throws IOException {
		File plugins = new File("plugins");
		if (plugins.exists()) Files.walk(plugins.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void stop() {
		if (console != null) Bukkit.getServer().pluginManager.disableAll();
		System.setOut(CONSOLE);
	}

	/** Starts the server; with gameApi false, without the GameAPI plugin. */
	String start(boolean gameApi) throws Exception {
		out.reset();
		File api = new File(de.renbezo.RankAPI.Plugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		console = new Main(gameApi ? List.of(BEDWARS, api) : List.of(BEDWARS));
		return out.toString(StandardCharsets.UTF_8);
	}

	/** Runs console lines and returns what they printed. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) console.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	static void write(String path, String text) throws IOException {
		new File(path).getParentFile().mkdirs();
		Files.writeString(new File(path).toPath(), text);
	}

	static String read(String path) throws IOException {
		return Files.readString(new File(path).toPath());
	}

	static Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	/** The inventory slot holding an item with this display name, or -1. */
	static int slot(String player, String displayName) {
		org.bukkit.inventory.Inventory inv = player(player).getInventory();
		for (int i = 0; i < inv.getSize(); i++) {
			if (inv.getItem(i) != null && inv.getItem(i).hasItemMeta() && displayName.equals(inv.getItem(i).getItemMeta().getDisplayName())) return i;
		}
		return -1;
	}

	static Material block(int x, int y, int z) {
		return Bukkit.getWorld("world").getBlockAt(new org.bukkit.Location(Bukkit.getWorld("world"), x, y, z)).getType();
	}

	/**
	 * Sets up the map Arena through the setup commands: lobby spawn 0 64 0, stats 0 70 0, team RED
	 * spawn 20 64 0, bed 24 64 0, villager 22 64 2; BLUE mirrored on -x; bronze spawners by the
	 * villagers and a gold spawner at 0 64 20. Then /bw save reloads the plugin, kicking Alex.
	 */
	String arena() throws Exception {
		start(true);
		return run("join Alex op", "Alex /bw createmap Arena", "Alex /bw setlobbyspawn", "move Alex 0 70 0", "Alex /bw setStats",
				"move Alex 20 64 0", "Alex /bw createTeam Arena RED", "move Alex 24 64 0", "Alex /bw setBed Arena RED",
				"move Alex 22 64 2", "Alex /bw setVillager Arena RED", "Alex /bw addspawner Arena BRONZE",
				"move Alex -20 64 0", "Alex /bw createTeam Arena BLUE", "move Alex -24 64 0", "Alex /bw setBed Arena BLUE",
				"move Alex -22 64 2", "Alex /bw setVillager Arena BLUE", "Alex /bw addspawner Arena BRONZE",
				"move Alex 0 64 20", "Alex /bw addspawner Arena GOLD", "Alex /bw setTeamCount Arena 2", "Alex /bw save");
	}

	/** The lobby of Arena with Alex (op) and Cara in RED, Bob and Dan in BLUE; the countdown runs. */
	String lobby() throws Exception {
		arena();
		return run("join Alex op", "join Bob", "join Cara", "use Alex", "click Alex 3", "use Bob", "click Bob 1", "use Cara",
				"click Cara 3", "join Dan", "use Dan", "click Dan 1");
	}

	/** A running round on Arena, villagers spawned. */
	String round() throws Exception {
		lobby();
		return run("Alex /start", "tick 160");
	}
}
