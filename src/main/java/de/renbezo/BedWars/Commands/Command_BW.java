/*
 * Handles the map setup command. While the game state is WARTUNG, the number of arguments picks
 * the branch. One argument opens the setup inventory for an existing map or runs a keyword action:
 * lobby spawn, stats location, map save or server reload. Two arguments create a map or set its
 * item, and three store villager, bed, team spawn, team count or spawner data for a named map,
 * mostly taken from the player's current location. In any other state, a sender with BW.Wartung
 * switches the server to WARTUNG and kicks everyone online without that permission, so setup takes
 * one call to enter maintenance before the setup commands work.
 */
package de.renbezo.BedWars.Commands;

import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.InventoryAPI;
import de.renbezo.BedWars.API.Locations;
import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.IngameEvents.IngameOnBuild;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.SpawnerType;
import de.renbezo.BedWars.Team;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_BW implements CommandExecutor{

	/**
	 * Holds the name given to the last createmap call; it stays null until one runs.
	 */
	public static String currentMapInWork;
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender cs, Command cmd, String lbl, String[] args) {
		// Only players get past this point, because most branches read the sender's location or
		// held item; other senders get false with no message.
		if(!(cs instanceof Player)) return false;
		Player p = (Player)cs;
		
		if(Plugin.getInstance().getGameStat() == GameStat.WARTUNG){
			
			if(args.length==1){
				// A map name wins over the keywords below, so a map named "save" would open its
				// setup instead of reloading the server.
				if(MapAPI.isMapExisting(args[0])){
					
					InventoryAPI.openSetup(p, args[0]);
					p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aÖffne Setup für §6" + args[0]);
					return true;
					
				}else{
					
					// Unmatched single arguments fall through without any reply.
					if(args[0].equalsIgnoreCase("setlobbyspawn")){
						Locations.saveLocation("Lobbyspawn", p.getLocation());
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du hast den §3Lobbyspawnpunkt §7gesetzt.");
					}else if(args[0].equalsIgnoreCase("save")){
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aAlle Einstellungen werden Gespeichert, der Wartungsmodus wird verlassen.");
						// Nothing here changes the game state or writes settings; both the save
						// and the exit from maintenance depend on what the reload does.
						Bukkit.getServer().reload();
					}else if(args[0].equalsIgnoreCase("saveMap")){
						IngameOnBuild.saveMap();
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§6Die Map wurde gespeichert, und wird nicht zurückgesetzt!");
					}else if(args[0].equalsIgnoreCase("setStats")){
						Locations.saveLocation("Stats", p.getLocation());
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§6Du hast die §eStats §6gesetzt!");
					}
						
				}
				
			}else if(args.length == 2){
				
				if(args[0].equalsIgnoreCase("createmap")){
					MapAPI.createMap(args[1]);
					// Recorded after createMap, whether or not a map with that name already
					// existed.
					currentMapInWork = args[1];
					p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aEs wurde die Map §3" + args[1] +  " §aerstellt.");
				}else if(args[0].equalsIgnoreCase("setMapItem")){
					// getItemInHand is deprecated, which is why the method suppresses deprecation
					// warnings.
					if(p.getItemInHand().getType() == Material.AIR){
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu hast kein Item in der Hand!");
						return false;
					}else{
						String map = args[1];
						if(!MapAPI.isMapExisting(map)){
							p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDiese Map existiert nicht!");
							return false;
						}else{
							MapAPI.setItem(map, p.getItemInHand());
							p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Item der Map wurde zu §b" + p.getItemInHand().getType() + " §7geändert!");
						}
					}
				}
				
			}else if(args.length == 3){
				
				if(args[0].equalsIgnoreCase("setVillager")){
					String map = args[1];
					String team = args[2];

					if(MapAPI.isMapExisting(map)){
						// StringToTeam yields null for names it does not know, which the check
						// below turns into an error message.
						Team t = TeamAPI.StringToTeam(team);
						if(t != null){
							MapAPI.setVillagerLocation(map, t, p.getLocation());
							p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§6Villager wurde hinzugefügt [§6" + map + "§a]");
						}else{
							p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cUngültiges Team!");
						}
					}else{
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDiese Map existiert nicht.");
					}
				}
				
				// The three-argument keywords are separate ifs, not else-if, so each is tested in
				// turn, though only one can match a given first argument.
				if(args[0].equalsIgnoreCase("setBed")){
					String map = args[1];
					String team = args[2];
					
					if(MapAPI.isMapExisting(map)){
						if(TeamAPI.StringToTeam(team) == null){
							p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cUngültiges Team!");
							return false;
						}
						BedWarsAPI.setBed(p.getLocation(), TeamAPI.StringToTeam(team), map);
						// Marks the bed spot by turning the block at the player's feet into
						// glowstone, replacing whatever block was there.
						p.getLocation().getBlock().setType(Material.GLOWSTONE);
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aBed gesetzt.");
					}else{
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDiese Map existiert nicht.");
					}
					
				}
				
				if(args[0].equalsIgnoreCase("createTeam")){
					String map = args[1];
					String name = args[2];
					
					 if(MapAPI.isMapExisting(map)){
					
						 Team t = null;
						 
						 // Only these four colours are accepted here, matched case-insensitively;
						 // this is separate from the TeamAPI lookup used by setVillager and
						 // setBed.
						 if(name.equalsIgnoreCase("GREEN")) t = Team.GREEN;
						 if(name.equalsIgnoreCase("BLUE")) t = Team.BLUE;
						 if(name.equalsIgnoreCase("YELLOW")) t = Team.YELLOW;
						 if(name.equalsIgnoreCase("RED")) t = Team.RED;
						 
						 
						 if(t == null){
							 p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu musst eines der folgenden Teams auswählen: §bGREEN, BLUE, YELLOW, RED");
							 return false;
						 }else{
							 MapAPI.createTeam(map, t, p.getLocation());
							 p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du hast den Spawn für das Team " + MapAPI.getTeamPrefix(t) + t.toString() + " §7erstellt.");
						 }
					}else{
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDiese Map existiert nicht.");
					}
					
				}
				
				if(args[0].equalsIgnoreCase("setTeamCount")){
					
					// Parses only to validate: text like "abc", or a number outside the int range,
					// throws and ends with the error message, while zero or negative counts pass.
					try{
						Integer.valueOf(args[2]);
					}catch(Exception e){
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu hast eine Falsche Zahl eingegeben.");
						return false;
					}
					
					if(!MapAPI.isMapExisting(args[1])){
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDiese Map existiert nicht!");
						return false;
					}
					
					MapAPI.setTeamCount(args[1], Integer.valueOf(args[2]));
					p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Du hast die Teamanzahl auf §3" + Integer.valueOf(args[2]) + " §7geändert!");
					
				}else if(args[0].equalsIgnoreCase("addspawner")){
					
					String map = args[1];
					String Spawnertype = args[2];
					SpawnerType type;
					
					// The spawner type is checked before the map, so a bad type is reported even
					// when the map is also missing.
					if(Spawnertype.equalsIgnoreCase("BRONZE")){
						type = SpawnerType.BRONZE;
					}else if(Spawnertype.equalsIgnoreCase("GOLD")){
						type = SpawnerType.GOLD;
					}else if(Spawnertype.equalsIgnoreCase("IRON")){
						type = SpawnerType.IRON;
					}else{
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cSpawnertyp '" + Spawnertype + "' wurde nicht gefunden! Typen: BRONZE, IRON, GOLD");
						return false;
					}
					
					
					if(MapAPI.isMapExisting(map)){
						
						MapAPI.addSpawner(map, type, p.getLocation());
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Spawner wurde erstellt.");
						
					}else{
						p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDiese Map existiert nicht!");
					}
				}
				
			}
			
		}else if(p.hasPermission("BW.Wartung")){
			
			// Reached only when not already in WARTUNG and the sender holds BW.Wartung; senders
			// without it get no reply at all.
			Plugin.getInstance().setGameStat(GameStat.WARTUNG);
			Bukkit.broadcastMessage(Plugin.getInstance().getPrefix() + " " + "§aDer Server wurde in den Wartungsmodus gesetzt.");
			
			// The hint depends on whether any map exists yet: with none, it points to createmap
			// instead of the setup inventory.
			if(MapAPI.getMapList().size() >= 1){
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Nutze §b/bw <map> §7um das Setup zu öffnen.");
			}else{
				p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§7Erstelle eine neue Map mit §b/bw createmap <name>§7.");
			}
			
			
			// The issuing player holds BW.Wartung and so stays online, as does every other holder.
			for(Player all : Bukkit.getOnlinePlayers()){
				if(!all.hasPermission("BW.Wartung")){
					all.kickPlayer("§7BedWars ist im §cWartungsmodus§7. §aVersuche es später erneut");
				}
			}
			
		}
		
		// Every path that reaches this line returns false, including successful ones; only the
		// setup-open branch returns true.
		return false;
		
	}
	
	
	
}
