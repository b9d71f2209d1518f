/*
 * Lets a BW.forcemap holder change the map, but only while the game is in LOBBY. An existing name
 * becomes the plugin's map, beds are loaded again and every online player's lobby scoreboard is
 * rebuilt so the change shows. An unknown name gets a list of all maps instead.
 */
package de.renbezo.BedWars.Commands;

import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.ScoreboardAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_forcemap implements CommandExecutor{

	/**
	 * Shared buffer for the joined map list; it is reset to null before each build.
	 */
	private static String msg;
	
	public boolean onCommand(CommandSender cs, Command cmd, String lbl, String[] args) {
		Player p = (Player)cs;
	
		if(Plugin.getInstance().getGameStat() != GameStat.LOBBY){
			p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu kannst dieses Kommando nur in der Lobby verwenden.");
			return false;
		}
		
		// A missing permission and a wrong argument count both end in the same generic error.
		if(p.hasPermission("BW.forcemap") && args.length == 1){
			
			if(MapAPI.isMapExisting(args[0])){
				Plugin.getInstance().setMap(args[0]);
				BedWarsAPI.loadBeds();
				Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§7Die Map wurde zu §6" + args[0] + " §7geändert.");
				
				for(Player all : Bukkit.getOnlinePlayers()){
					ScoreboardAPI.addLobbyScoreboard(all);
				}
				
			}else{
				
				msg = null;
				
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Diese  Map existiert nicht.");
				
				// The first name is taken as is and each later one is prefixed with ", §c", so
				// maps A and B give "A, §cB"; with no maps, msg stays null and the message shows
				// "null".
				for(String m : MapAPI.getMapList()){
					if(msg == null){
						msg = m;
					}else{
						msg = msg + ", §c" + m;
					}
				}
				
				p.sendMessage("§7Mögliche Maps§8: §c" + msg);
				
			}
			
		}else{
			p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cEin Fehler ist aufgetreten.");
		}
		
		return false;
	}
	
}
