// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Nested maps addressed by paths split on '.', empty segments kept. ItemStacks are written as maps
 * marked "==: ItemStack" and read back as ItemStacks.
 */
public class YamlConfiguration {
	private static final String ITEM = "ItemStack";
	private Map<String, Object> root = new LinkedHashMap<>();

	/** A missing or empty file gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map) cfg.root = (Map<String, Object>) read(data);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cfg;
	}

	/** Creates the parent folders. */
	public void save(File file) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(write(root)).getBytes(StandardCharsets.UTF_8));
	}

	/** Null removes the key. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) return;
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.", -1)) {
			if (!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		Object v = get(path);
		return v == null ? null : v.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0.0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean b && b;
	}

	/** Never null. */
	public List<String> getStringList(String path) {
		ArrayList<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> l) {
			for (Object o : l) list.add(String.valueOf(o));
		}
		return list;
	}

	public ItemStack getItemStack(String path) {
		// Returns a copy here, while Bukkit returns the stored stack itself, so a change to it
		// there also changes the configuration.
		return get(path) instanceof ItemStack s ? s.clone() : null;
	}

	private static Object write(Object v) {
		if (v instanceof Map<?, ?> m) {
			Map<String, Object> out = new LinkedHashMap<>();
			m.forEach((k, val) -> out.put(String.valueOf(k), write(val)));
			return out;
		}
		if (v instanceof List<?> l) return new ArrayList<>(l.stream().map(YamlConfiguration::write).toList());
		if (v instanceof ItemStack s) {
			Map<String, Object> out = new LinkedHashMap<>();
			// Bukkit marks a stack with its full class name, org.bukkit.inventory.ItemStack, and
			// nests name, lore and enchantments under a meta map, so a stack written by either one
			// does not read back in the other.
			out.put("==", ITEM);
			out.put("type", s.getType().name());
			out.put("amount", s.getAmount());
			out.put("damage", (int) s.getDurability());
			ItemMeta meta = s.getItemMeta();
			if (s.hasItemMeta()) {
				if (meta.getDisplayName() != null) out.put("name", meta.getDisplayName());
				if (meta.getLore() != null) out.put("lore", meta.getLore());
				Map<String, Object> ench = new LinkedHashMap<>();
				meta.getEnchants().forEach((e, level) -> ench.put(e.name(), level));
				if (!ench.isEmpty()) out.put("enchants", ench);
			}
			return out;
		}
		if (v == null || v instanceof String || v instanceof Number || v instanceof Boolean) return v;
		return v.toString();
	}

	@SuppressWarnings("unchecked")
	private static Object read(Object v) {
		if (v instanceof Map<?, ?> m) {
			if (ITEM.equals(m.get("=="))) {
				ItemStack s = new ItemStack(Material.valueOf((String) m.get("type")), ((Number) m.get("amount")).intValue(), ((Number) m.get("damage")).shortValue());
				if (m.containsKey("name") || m.containsKey("lore") || m.containsKey("enchants")) {
					ItemMeta meta = s.getItemMeta();
					meta.setDisplayName((String) m.get("name"));
					meta.setLore((List<String>) m.get("lore"));
					if (m.get("enchants") instanceof Map<?, ?> e) e.forEach((k, level) -> meta.addEnchant(Enchantment.valueOf((String) k), ((Number) level).intValue(), true));
					s.setItemMeta(meta);
				}
				return s;
			}
			Map<String, Object> out = new LinkedHashMap<>();
			m.forEach((k, val) -> out.put(String.valueOf(k), read(val)));
			return out;
		}
		if (v instanceof List<?> l) return new ArrayList<>(l.stream().map(YamlConfiguration::read).toList());
		return v;
	}
}
