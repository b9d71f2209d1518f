/*
 * Toggles build mode for holders of BW.build by adding them to, or removing them from, the player
 * list the plugin instance returns; players without the permission get no reply.
 */
package de.renbezo.BedWars.Commands;

import de.renbezo.BedWars.Plugin;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_build implements CommandExecutor{

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
			
		Player p = (Player)sender;
		
		if(p.hasPermission("BW.build")){
			
			ArrayList<Player> inBuild = Plugin.getInstance().getInBuild();	
				
			// Whether the player is already in the list decides the direction, so two calls return
			// them to where they started.
			if(inBuild.contains(p)){
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu hast den BauModus verlassen!");
				inBuild.remove(p);
			}else{
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aDu hast den BauModus betreten!");
				inBuild.add(p);
			}	
		}
		
		return false;
	}

}
