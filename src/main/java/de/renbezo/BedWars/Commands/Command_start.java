/*
 * Shortens the lobby countdown while the game is in LOBBY. The argument "instant" sets the timer
 * to 1 and balances the teams at once. Without it, a countdown above 10 drops to 6, and one at 10
 * or below stays unchanged.
 */
package de.renbezo.BedWars.Commands;

import de.renbezo.BedWars.API.API;
import de.renbezo.BedWars.API.CountDown;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_start implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		Player p = (Player)sender;
		
		if(Plugin.getInstance().getGameStat() == GameStat.LOBBY){
			
			CountDown cd = Plugin.getInstance().getLobbyCD();
			
			if(args.length == 1 && args[0].equalsIgnoreCase("instant")){
				
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§eDas Spiel wurde §6sofort §egestartet.");
				// Teams are balanced here, when the instant start is requested.
				cd.setTime(1);
				API.teamBalance();
				return true;
				
			}
			
			if(cd.getTime() > 10){
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§6Der CountDown wurde auf §a5 Sekunden §6verkürzt!");
				// Set to 6 while the message says five seconds, so for example 45 becomes 6.
				cd.setTime(6);
			}else{
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDie Zeit ist bereits unter §e10 Sekunden§c.");
			}
		}else{
			p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu kannst dieses Kommando nur in der Lobby verwenden.");
		}
		
		return false;
	}

}
