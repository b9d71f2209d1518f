// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;

/** Base of a plugin's main class; the PluginManager fills in its name and commands. */
public abstract class JavaPlugin {
	String pluginName;
	List<String> softDepend;
	final Map<String, PluginCommand> commands = new HashMap<>();
	boolean enabled;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final String getName() {
		return pluginName;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final List<String> getSoftDepend() {
		return softDepend;
	}

	/** Null for a command that plugin.yml does not declare; names are case-insensitive. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
