/*
 * Routes in-game chat: a message starting with "@" goes to every online player with a Global tag,
 * and any other message goes only to players on the sender's team with a Team tag. In both cases
 * the server's normal chat broadcast is cancelled.
 */
package de.renbezo.BedWars.IngameEvents;

import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class IngameOnPlayerChat implements Listener{
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		if (Plugin.getInstance().getGameStat() == GameStat.INGAME) {
			Player p = e.getPlayer();
			Team t = TeamAPI.getTeam(p);
			
			if (e.getMessage().startsWith("@")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					String msg = e.getMessage();
					// Every "@" is stripped, not only the leading one, so "@hi @all" becomes "hi
					// all".
					msg = msg.replace("@", "");
					all.sendMessage("§7[§bGlobal§7] " + MapAPI.getTeamPrefix(t) +
							p.getName() + "§8: §7" + msg);
					e.setCancelled(true);
				}
				return;
			}
			
			e.setCancelled(true);
			
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (TeamAPI.getTeam(all) == t) {
					all.sendMessage("§7[§dTeam§7] " + MapAPI.getTeamPrefix(t) + p.getName() + "§8: §7" +
							e.getMessage());
				}
			}
		}
	}

}
