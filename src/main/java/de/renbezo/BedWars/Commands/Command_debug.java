/*
 * Answers the debug command with the plugin's current state in chat. It sends one line with status
 * and map, one with the lobby countdown time and the count of playing players, then one line for
 * each Team value with its bed state and members.
 */
package de.renbezo.BedWars.Commands;

import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_debug implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		
		Plugin pl = Plugin.getInstance();
		
		sender.sendMessage(pl.getPrefix() + " " + "§7Status§8: §e" + pl.getGameStat() + " §7Map§8: §e" + pl.getMap());
		// A missing lobby countdown prints "-" instead of a time, so the command also works
		// outside the lobby.
		sender.sendMessage(pl.getPrefix() + " " + "§7LobbyCD§8: §e" + (pl.getLobbyCD() == null ? "-" : pl.getLobbyCD().getTime()) + " §7Spieler§8: §e" + pl.getPlayersPlaying().size());
		
		for(Team t : Team.values()){
			// Each name is appended after a space, so a team with no members prints nothing after
			// the colon.
			String members = "";
			for(Player tp : TeamAPI.getTeamArrayList(t)){
				members = members + " " + tp.getName();
			}
			sender.sendMessage(pl.getPrefix() + " " + TeamAPI.getTeamAsGerman(t) + " §7Bett§8: " + (BedWarsAPI.isBetExisting(t) ? "§a✔" : "§c✖") + " §7Spieler§8:§e" + members);
		}
		
		return true;
	}

}
