/*
 * Tells the player which map is set on the plugin and, for BW.forcemap holders while in LOBBY,
 * points them to /forcemap.
 */
package de.renbezo.BedWars.Commands;

import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_map implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		
		Player p = (Player)sender;
		
		p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Es wird die Map §b" + Plugin.getInstance().getMap() + " §7gespielt.");
		
		if(p.hasPermission("BW.forcemap") && Plugin.getInstance().getGameStat() == GameStat.LOBBY){
			p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aDu kannst die Map mit §6/forcemap <map> §aändern.");
		}
		
		// Always returns false, even though both messages have already been sent.
		return false;
	}

}
