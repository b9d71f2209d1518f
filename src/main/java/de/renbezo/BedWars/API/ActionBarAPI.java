package de.renbezo.BedWars.API;

import de.renbezo.BedWars.Plugin;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The action bar is the chat packet with position 2. The client drops it after about two seconds,
 * so sendActionBarTime sends it again every 40 ticks.
 */
public class ActionBarAPI {

	public static void sendActionBar(Player p, String text) {
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(text), (byte)2));
	}

	public static void sendActionBarTime(final Player p, final String text, final int ticks) {
		sendActionBar(p, text);
		new BukkitRunnable() {
			int shown = 40;

			public void run() {
				if(shown >= ticks || !p.isOnline()) {
					this.cancel();
					return;
				}
				sendActionBar(p, text);
				shown += 40;
			}
		}.runTaskTimer(Plugin.getInstance(), 40, 40);
	}
}
