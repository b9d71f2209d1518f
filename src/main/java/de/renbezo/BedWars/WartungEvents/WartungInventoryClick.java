/*
 * Turns clicks in three setup menus into saved setup data, but only while the game is in the
 * WARTUNG state. The clicked inventory's title picks the menu. The main setup menu saves lobby and
 * stats points, adds resource spawners at the player's position, or opens a team or item submenu.
 * The item menu flips per-map boolean config keys and redraws itself, and the team menu sets a
 * team's spawn, villager and bed. The map name is cut out of the menu title, and clicks in these
 * menus are cancelled so items cannot be taken out.
 */
package de.renbezo.BedWars.WartungEvents;

import de.renbezo.BedWars.API.BedWarsAPI;
import de.renbezo.BedWars.API.Config;
import de.renbezo.BedWars.API.InventoryAPI;
import de.renbezo.BedWars.API.Locations;
import de.renbezo.BedWars.API.MapAPI;
import de.renbezo.BedWars.API.TeamAPI;
import de.renbezo.BedWars.GameStat;
import de.renbezo.BedWars.Plugin;
import de.renbezo.BedWars.SpawnerType;
import de.renbezo.BedWars.Team;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class WartungInventoryClick implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if(Plugin.getInstance().getGameStat() == GameStat.WARTUNG) {
            Player p = (Player) e.getWhoClicked();

            // Empty slots and items without meta end the handler before any title check, so the
            // display-name comparisons below always have meta to read.
            if (e.getCurrentItem() == null) return;

            if (!e.getCurrentItem().hasItemMeta()) return;

            // Main menu titles start with this prefix followed by "von §e" and the map name.
            if(e.getClickedInventory().getName().startsWith("§bBedWars Setup")) {
                e.setCancelled(true);

                // For example, "§bBedWars Setup von §eCastle" becomes "Castle".
                String map = e.getInventory().getName().replace("§bBedWars Setup von §e", "");

                // Lobby and stats points are global, not per map, and are written only once; a
                // later click just reports that the point exists.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bLobbyspawn")) {

                    if (Locations.isLocationExisting("Lobbyspawn")) {
                        p.closeInventory();
                        p.sendMessage(Plugin.getInstance().getPrefix() + " §cDieser Punkt existiert bereits.");

                    } else {
                        p.closeInventory();
                        Locations.saveLocation("Lobbyspawn", p.getLocation());
                        p.sendMessage(Plugin.getInstance().getPrefix() + " §7Der §bLobbyspawnpunkt §7wurde gesetzt.");
                    }

                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dStats")) {

                    if (Locations.isLocationExisting("Stats")) {
                        p.closeInventory();
                        p.sendMessage(Plugin.getInstance().getPrefix() + " §cDieser Punkt existiert bereits.");
                    } else {
                        p.closeInventory();
                        Locations.saveLocation("Stats", p.getLocation());
                        p.sendMessage(Plugin.getInstance().getPrefix() + " §7Die §dStatslocation §7wurde gesetzt.");
                    }

                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBRONZE SPAWNER")) {

                    // There is no existence check here, so each click calls addSpawner again with
                    // the player's current location.
                    MapAPI.addSpawner(map,SpawnerType.BRONZE, p.getLocation());
                    p.closeInventory();
                    p.sendMessage(Plugin.getInstance().getPrefix()+" §7Du hast einen §cBRONZE §7Spawner gesetzt.");

                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7EISEN SPAWNER")) {

                    MapAPI.addSpawner(map,SpawnerType.IRON, p.getLocation());
                    p.closeInventory();
                    p.sendMessage(Plugin.getInstance().getPrefix()+" §7Du hast einen §7Eisen §7Spawner gesetzt.");

                } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6GOLD SPAWNER")) {

                    MapAPI.addSpawner(map,SpawnerType.GOLD, p.getLocation());
                    p.closeInventory();
                    p.sendMessage(Plugin.getInstance().getPrefix()+" §7Du hast einen §6GOLD §7Spawner gesetzt.");

                } else if (e.getCurrentItem().getType() == Material.STAINED_CLAY && e.getCurrentItem().getItemMeta().getDisplayName().contains("Rot")) {

                    // Team items are matched by clay material plus the German colour word anywhere
                    // in the name, case-sensitively, unlike the spawner names above. The team
                    // submenu is opened without closing this menu first.
                    InventoryAPI.openTeamSetupInventory(p, map, Team.RED);

                } else if (e.getCurrentItem().getType() == Material.STAINED_CLAY && e.getCurrentItem().getItemMeta().getDisplayName().contains("Blau")) {

                    InventoryAPI.openTeamSetupInventory(p, map, Team.BLUE);

                } else if (e.getCurrentItem().getType() == Material.STAINED_CLAY && e.getCurrentItem().getItemMeta().getDisplayName().contains("Gelb")) {

                    InventoryAPI.openTeamSetupInventory(p, map, Team.YELLOW);

                } else if (e.getCurrentItem().getType() == Material.STAINED_CLAY && e.getCurrentItem().getItemMeta().getDisplayName().contains("Grün")) {

                    InventoryAPI.openTeamSetupInventory(p, map, Team.GREEN);

                } else if (e.getCurrentItem().getType() == Material.COMMAND) {

                    // Any command block item opens the item settings menu for the same map.
                    InventoryAPI.openItemSetupInventory(p, map);

                }

            } else if(e.getClickedInventory().getName().contains("§eSettings für §b")) {
                // For example, "§eSettings für §bCastle" yields "Castle" as the map.
                e.setCancelled(true);
                String map = e.getClickedInventory().getName().replace("§eSettings für §b", "");

                // Ink sacks are the toggles, and the slot picks the option: 10 mobileBed, 12
                // magicBoots, 14 magicstick, 16 bedrevive. Each option is stored under
                // items.<map>.<option>.
                if(e.getCurrentItem().getType() == Material.INK_SACK) {
                    if(e.getSlot() == 10) {
                        // The stored value is flipped, then the menu is closed and rebuilt so the
                        // dye shows the new setting.
                        if(Config.getBoolean("items."+map+".mobileBed")) {
                            Config.set(false, "items."+map+".mobileBed");
                        } else {
                            Config.set(true, "items."+map+".mobileBed");
                        }
                        p.closeInventory();
                        InventoryAPI.openItemSetupInventory(p, map);
                    }

                    if(e.getSlot() == 12) {
                        if(Config.getBoolean("items."+map+".magicBoots")) {
                            Config.set(false, "items."+map+".magicBoots");
                        } else {
                            Config.set(true, "items."+map+".magicBoots");
                        }
                        p.closeInventory();
                        InventoryAPI.openItemSetupInventory(p, map);
                    }

                    if(e.getSlot() == 14) {
                        if(Config.getBoolean("items."+map+".magicstick")) {
                            Config.set(false, "items."+map+".magicstick");
                        } else {
                            Config.set(true, "items."+map+".magicstick");
                        }
                        p.closeInventory();
                        InventoryAPI.openItemSetupInventory(p, map);
                    }

                    if(e.getSlot() == 16) {
                        if(Config.getBoolean("items."+map+".bedrevive")) {
                            Config.set(false, "items."+map+".bedrevive");
                        } else {
                            Config.set(true, "items."+map+".bedrevive");
                        }
                        p.closeInventory();
                        InventoryAPI.openItemSetupInventory(p, map);
                    }
                } else if(e.getCurrentItem().getType() == Material.ACACIA_DOOR_ITEM) {
                    // The door item returns to the main setup menu of the same map.
                    p.closeInventory();
                    InventoryAPI.openSetup(p, map);
                }

            } else if (e.getClickedInventory().getName().contains(" §8-> ")) {
                // Team menu titles contain " §8-> ".
                e.setCancelled(true);

                String[] name = e.getInventory().getName().split(" ");

                // Only the text before the first space is taken, with its yellow code removed, so
                // "§eCastle §8-> ..." yields "Castle".
                String map = name[0].replace("§e", "");

                // The team comes from InventoryAPI rather than from the title, so it has to match
                // the team whose menu is open.
                Team t = InventoryAPI.getTeamActive();

                if (e.getCurrentItem().getType() == Material.ACACIA_DOOR_ITEM) {

                    p.closeInventory();
                    InventoryAPI.openSetup(p, map);

                } else if(e.getCurrentItem().getType() == Material.INK_SACK) {

                    // The team spawn is set only once. After success the menu stays open so the
                    // villager and bed can be set next.
                    if (e.getSlot() == 10) {

                        if (MapAPI.getTeamSpawn(t, map) == null) {

                            MapAPI.createTeam(map, t, p.getLocation());
                            p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aDu hast den Spawn für " + MapAPI.getTeamPrefix(t) + TeamAPI.getTeamAsGerman(t) + " §agesetzt." + " §7[§e" + map + "§7]");

                        } else {

                            p.closeInventory();
                            p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDieser Punkt existiert bereits.");

                        }
                    } // SETZEN DES TEAMSPAWNS

                    // The villager and the bed both require the team spawn; without it the player
                    // is told, the menu closes and the handler returns.
                    if (e.getSlot() == 13) {

                        if (MapAPI.getTeamSpawn(t, map) == null) {
                            p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu musst erst den §eSpawnpunkt §cfür dieses Team setzen." + " §7[§e" + map + "§7]");
                            p.closeInventory();
                            return;
                        }

                        // The villager location is stored once per map and team, at the player's
                        // position.
                        if (MapAPI.getVillagerLocation(map, t) == null) {
                            MapAPI.setVillagerLocation(map, t, p.getLocation());
                            p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aDu hast den Villager für " + MapAPI.getTeamPrefix(t) + TeamAPI.getTeamAsGerman(t) + " §agesetzt." + " §7[§e" + map + "§7]");

                        } else {

                            p.closeInventory();
                            p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDer Villager ist bereits gesetzt.");

                        }
                    } // SETZEN DES VILLAGERS

                    if (e.getSlot() == 16) {

                        if (MapAPI.getTeamSpawn(t, map) == null) {
                            p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDu musst erst den §eSpawnpunkt §cfür dieses Team setzen." + " §7[§e" + map + "§7]");
                            p.closeInventory();
                            return;
                        }

                        // The bed is saved at the player's location, again only if none exists yet
                        // for this team and map.
                        if (BedWarsAPI.getBedLocation(t, map) == null) {
                            BedWarsAPI.setBed(p.getLocation(), t, map);
                            p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§aDu hast das Bett für " + MapAPI.getTeamPrefix(t) + TeamAPI.getTeamAsGerman(t) + " §agesetzt." + " §7[§e" + map + "§7]");

                        } else {

                            p.closeInventory();
                            p.sendMessage(Plugin.getInstance().getPrefix() + " " + "§cDieses Bett existiert bereits.");

                        }
                    } // SETZEN DES TEAMBEDS

                }

            }

        }
    }

}
