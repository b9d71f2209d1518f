/*
 * Builds title packets from the server internals and writes them straight to one player's
 * connection. sendFullTitle reuses sendTitle, so the subtitle packet always follows the timing and
 * title packets.
 */
package de.renbezo.BedWars.API;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Titles for one player, sent as packets. Times are in ticks.
 */
public class TitleAPI {

	public static void sendFullTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		// Sending the title first means the timing packet precedes both texts.
		sendTitle(p, fadeIn, stay, fadeOut, title);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, new ChatComponentText(subtitle)));
	}

	public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title) {
		PlayerConnection connection = ((CraftPlayer)p).getHandle().playerConnection;
		// The timing packet goes before the TITLE packet so the fade and stay values are set when
		// the title text arrives.
		connection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TITLE, new ChatComponentText(title)));
	}
}
