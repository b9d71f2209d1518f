/*
 * Shows BedWars statistics: games played, wins, kills, deaths and beds destroyed. With one
 * argument it looks that name up as an offline player; with none it shows the sender's own. Each
 * value comes from StatsAPI keyed by the player's UUID as a string, and players with no record get
 * a notice instead. Any other argument count sends nothing.
 */
package de.renbezo.BedWars.Commands;

import de.renbezo.BedWars.API.StatsAPI;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.StatType;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_stats implements CommandExecutor{

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		
		Player p = (Player)sender;
		OfflinePlayer op;
		
		if(args.length == 1){
			
			// Looking up an offline player by name is deprecated in Bukkit, hence the suppression
			// on the method.
			op = Bukkit.getOfflinePlayer(args[0]);
			
			if(op == null){
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDieser Spieler wurde nicht gefunden!");
				return false;
			}
			
			// hasPlayerPlayed is checked first, so the stat reads below only run for UUIDs that
			// have a record.
			if(StatsAPI.hasPlayerPlayed(op.getUniqueId().toString())){
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Statistiken von §e" + op.getName());
				// Each line makes its own StatsAPI call, so one request makes five lookups for the
				// same UUID.
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Spiele Gespielt§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.GAMESPLAYED));
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Spiele Gewonnen§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.WINS));
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Spieler Getötet§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.KILLS));
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Tode§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.DEATHS));
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Betten zerstört§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.BEDDESTROYED));
			}else{
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§eDieser Spieler hat noch kein BedWars gespielt.");
			}
			
			
		}else if(args.length == 0){
			
			// Looks up the sender by their own name so the same OfflinePlayer path as above is
			// used.
			op = Bukkit.getOfflinePlayer(p.getName());
			
			// This block repeats the one above line for line, so a change to the display has to be
			// made in both places.
			if(StatsAPI.hasPlayerPlayed(op.getUniqueId().toString())){
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Statistiken von §e" + op.getName());
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Spiele Gespielt§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.GAMESPLAYED));
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Spiele Gewonnen§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.WINS));
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Spieler Getötet§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.KILLS));
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Tode§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.DEATHS));
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Betten zerstört§8: §e" + StatsAPI.getStatAsInt(op.getUniqueId().toString(), StatType.BEDDESTROYED));
			}else{
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§eDieser Spieler hat noch kein BedWars gespielt.");
			}
			
		}
		
		
		// Returns false on every path, whether or not statistics were shown.
		return false;
	}

}
