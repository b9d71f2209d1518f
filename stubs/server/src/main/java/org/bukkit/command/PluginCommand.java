// Stand-in for the Minecraft 1.8.8 server (Bukkit API), written for the BedWars plugin: only the members it calls.
package org.bukkit.command;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

/** A command declared in plugin.yml. */
public class PluginCommand extends Command {
	private final JavaPlugin owner;
	private CommandExecutor executor = (sender, command, label, args) -> false;
	private String permission;

	public PluginCommand(String name, JavaPlugin owner) {
		super(name);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	/** Refuses a sender without the permission; an exception is logged and the sender told. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (permission != null && !sender.hasPermission(permission)) {
			sender.sendMessage("§cI'm sorry, but you do not have permission to perform this command.");
			return;
		}
		try {
			executor.onCommand(sender, this, label, args);
		} catch (Throwable e) {
			Server.log("Unhandled exception executing command '" + label + "' in plugin " + owner.getName(), e);
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}
}
