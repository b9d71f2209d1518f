/*
 * Builds sidebar scoreboards for the lobby and for a running game and applies them to a player.
 * The lobby board shows the online player count, the current map and the countdown as m:ss, and
 * reuses a board stored for the player in the map if there is one. The in-game board is rebuilt
 * from scratch on each call. It shows the player's team or spectator status and, for each of the
 * four teams, a bed marker from BedWarsAPI.isBetExisting, with the team's member count as its
 * score.
 */
package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.Team;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardAPI {
	/**
	 * Keyed by the Player object itself.
	 */
	private static HashMap<Player, Scoreboard> playerAndScoreboard = new HashMap();

	public static void addLobbyScoreboard(Player p) {
		Objective obj;
		Scoreboard sb;
		if (!playerAndScoreboard.containsKey(p)) {
			sb = Bukkit.getScoreboardManager().getNewScoreboard();
			obj = sb.registerNewObjective("aaa", "bbb");
		} else {
			sb = playerAndScoreboard.get(p);
			obj = sb.getObjective(DisplaySlot.SIDEBAR);
		}
		int sek = 0;

		String completetime;
		// Without a lobby countdown the status falls back to "0:00", which shows as the waiting
		// text.
		if (Plugin.getInstance().getLobbyCD() != null) {
			int min = 0;
			sek = Plugin.getInstance().getLobbyCD().seconds;

			// Turns the countdown seconds into m:ss, e.g. 75 becomes 1:15. The loop runs once per
			// second and removes at most 60 per pass, which is always enough.
			for (int i = 0; i < Plugin.getInstance().getLobbyCD().seconds; i++) {
				if (sek >= 60) {
					min++;
					sek -= 60;
				}
			}
			String sekz;
			// Pads single-digit seconds, so 5 seconds remaining shows as "0:05".
			if (sek <= 9)
				sekz = "0" + sek;
			else {
				sekz = sek + "";
			}
			completetime = min + ":" + sekz;
		} else {
			completetime = "0:00";
		}

		obj.setDisplayName("§bBedWars Lobby");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);

		// Each score line is keyed by its text, so the blank spacer lines use different numbers of
		// spaces to stay separate lines.
		Score s2 = obj.getScore(" ");
		s2.setScore(10);

		obj.getScore("§7» §aOnline§8:").setScore(9);
		obj.getScore("§7" + Bukkit.getOnlinePlayers().size()).setScore(8);

		obj.getScore("  ").setScore(7);
		obj.getScore("§7» §aMap§8:").setScore(6);
		obj.getScore("§7" + Plugin.getInstance().getMap()).setScore(5);

		obj.getScore("            ").setScore(4);
		obj.getScore("§7» §aStatus§8:").setScore(3);
		// A countdown that has reached exactly 0 also shows the waiting text.
		if (completetime.equalsIgnoreCase("0:00")) {
			obj.getScore("§7warte...").setScore(2);
		} else {
			obj.getScore("§7" + completetime).setScore(2);
		}

		p.setScoreboard(sb);
	}

	/**
	 * The sidebar lists entries by descending score. Team rows are scored by member count, so they
	 * sort by team size and sit below the fixed rows only while a team has fewer than 8 members.
	 */
	public static void createIngameScoreboard(Player p) {
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = sb.registerNewObjective("aaa", "bcb");

		obj.setDisplayName("§bBedWars Ingame");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);

		Score s2 = obj.getScore("                  ");
		s2.setScore(11);

		obj.getScore("§7Dein Team§8:").setScore(10);
		// Players without a team are shown as spectators.
		if (TeamAPI.getTeam(p) != null) {
			obj.getScore("§7» §a" + TeamAPI.getTeamAsGerman(TeamAPI.getTeam(p)))
					.setScore(9);
		} else {
			obj.getScore("§7» §dZuschauer").setScore(9);
		}

		obj.getScore("              ").setScore(8);

		if (BedWarsAPI.isBetExisting(Team.BLUE)) {
			obj.getScore(
					TeamAPI.getTeamAsGerman(Team.BLUE)
							+ " §7(§2§l✔§7)").setScore(
									TeamAPI.getTeamArrayList(Team.BLUE).size());
		} else {
			obj.getScore(
					TeamAPI.getTeamAsGerman(Team.BLUE)
							+ " §7(§4✖§7)").setScore(
									TeamAPI.getTeamArrayList(Team.BLUE).size());
		}

		if (BedWarsAPI.isBetExisting(Team.RED)) {
			obj.getScore(TeamAPI.getTeamAsGerman(Team.RED) + " §7(§2§l✔§7)")
					.setScore(TeamAPI.getTeamArrayList(Team.RED).size());
		} else {
			obj.getScore(TeamAPI.getTeamAsGerman(Team.RED) + " §7(§4✖§7)")
					.setScore(TeamAPI.getTeamArrayList(Team.RED).size());
		}

		if (BedWarsAPI.isBetExisting(Team.YELLOW)) {
			obj.getScore(
					TeamAPI.getTeamAsGerman(Team.YELLOW)
							+ " §7(§2§l✔§7)").setScore(
									TeamAPI.getTeamArrayList(Team.YELLOW).size());
		} else {
			obj.getScore(
					TeamAPI.getTeamAsGerman(Team.YELLOW)
							+ " §7(§4✖§7)").setScore(
									TeamAPI.getTeamArrayList(Team.YELLOW).size());
		}

		if (BedWarsAPI.isBetExisting(Team.GREEN)) {
			obj.getScore(
					TeamAPI.getTeamAsGerman(Team.GREEN)
							+ " §7(§2§l✔§7)").setScore(
									TeamAPI.getTeamArrayList(Team.GREEN).size());
		} else {
			obj.getScore(
					TeamAPI.getTeamAsGerman(Team.GREEN)
							+ " §7(§4✖§7)").setScore(
									TeamAPI.getTeamArrayList(Team.GREEN).size());
		}

		p.setScoreboard(sb);
	}
}
