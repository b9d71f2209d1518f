// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginLoader;

/** Loads, enables and disables the plugins and delivers events to their listeners. */
public class PluginManager {
	private final List<File> files;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	private record Handler(JavaPlugin plugin, Listener listener, Method method, int priority) {
	}

	public PluginManager(List<File> files) {
		this.files = files;
	}

	/** Loads every plugin through a fresh class loader; softdepend plugins are enabled first. */
	public void enableAll() {
		List<PluginLoader> loaders = new ArrayList<>();
		List<JavaPlugin> loaded = new ArrayList<>();
		for (File f : files) {
			try {
				PluginLoader loader = new PluginLoader(f, loaders);
				loaders.add(loader);
				loaded.add(loader.create());
			} catch (Throwable e) {
				Server.log("Could not load plugin " + f, e);
			}
		}
		while (!loaded.isEmpty()) {
			JavaPlugin next = loaded.stream().filter(p -> loaded.stream().noneMatch(o -> p.getSoftDepend().contains(o.getName()))).findFirst().orElse(loaded.get(0));
			loaded.remove(next);
			plugins.add(next);
			Server.print("[INFO] Enabling " + next.getName());
			next.setEnabled(true);
			try {
				next.onEnable();
			} catch (Throwable e) {
				Server.log("Error occurred while enabling " + next.getName(), e);
			}
		}
	}

	/** onDisable, then the plugin's tasks are cancelled and its listeners dropped. */
	public void disableAll() {
		for (int i = plugins.size() - 1; i >= 0; i--) {
			JavaPlugin p = plugins.get(i);
			try {
				p.onDisable();
			} catch (Throwable e) {
				Server.log("Error occurred while disabling " + p.getName(), e);
			}
			p.setEnabled(false);
			org.bukkit.Bukkit.getServer().tasks.forEach(t -> {
				if (t.plugin == p) t.cancel();
			});
			handlers.removeIf(h -> h.plugin == p);
		}
		plugins.clear();
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.stream().filter(p -> p.isEnabled() && p.getName().equals(name)).findFirst().orElse(null);
	}

	public PluginCommand getCommand(String name) {
		for (JavaPlugin p : plugins) {
			if (p.isEnabled() && p.getCommand(name) != null) return p.getCommand(name);
		}
		return null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// There is no enabled check here, unlike Bukkit, which throws when a disabled plugin
		// registers listeners.
		for (Method m : listener.getClass().getMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if (h != null && m.getParameterCount() == 1) handlers.add(new Handler(plugin, listener, m, h.priority().ordinal()));
		}
	}

	/** Every handler whose parameter fits, LOWEST first, cancelled or not. */
	public <T extends Event> T callEvent(T event) {
		List<Handler> fitting = new ArrayList<>();
		for (Handler h : handlers) {
			if (h.method.getParameterTypes()[0].isAssignableFrom(event.getClass())) fitting.add(h);
		}
		fitting.sort(Comparator.comparingInt(Handler::priority));
		// Handlers run even on a cancelled event, unlike Bukkit, which skips those marked
		// ignoreCancelled.
		for (Handler h : fitting) {
			if (!h.plugin.isEnabled()) continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (java.lang.reflect.InvocationTargetException e) {
				Server.log("Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getName(), e.getCause());
			} catch (ReflectiveOperationException e) {
				Server.log("Could not pass event " + event.getClass().getSimpleName(), e);
			}
		}
		// Bukkit's callEvent returns nothing, while this stub hands the event back.
		return event;
	}
}
