// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/**
 * A fresh class loader for one plugin jar or class folder. Classes are looked up in the plugin's
 * own file first, then in the other plugins, then in the server, so each load starts with clean
 * static state.
 */
public class PluginLoader extends URLClassLoader {
	private final List<PluginLoader> loaders;

	public PluginLoader(File file, List<PluginLoader> loaders) throws Exception {
		super(new URL[] { file.toURI().toURL() }, PluginLoader.class.getClassLoader());
		this.loaders = loaders;
	}

	/** Reads plugin.yml and creates the main class. */
	@SuppressWarnings("unchecked")
	public JavaPlugin create() throws Exception {
		Map<String, Object> yml;
		try (InputStream in = findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, this).getDeclaredConstructor().newInstance();
		plugin.pluginName = (String) yml.get("name");
		plugin.softDepend = yml.containsKey("softdepend") ? (List<String>) yml.get("softdepend") : new ArrayList<>();
		Map<String, Object> cmds = (Map<String, Object>) yml.get("commands");
		if (cmds != null) {
			for (String name : cmds.keySet()) plugin.commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
		}
		return plugin;
	}

	private Class<?> own(String name) {
		Class<?> c = findLoadedClass(name);
		if (c != null) return c;
		try {
			return findClass(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = name.startsWith("java.") ? null : own(name);
			for (int i = 0; c == null && i < loaders.size(); i++) {
				if (loaders.get(i) != this) c = loaders.get(i).own(name);
			}
			return c != null ? c : getParent().loadClass(name);
		}
	}
}
