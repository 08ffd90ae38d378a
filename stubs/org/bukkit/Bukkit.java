// Stand-in for Bukkit's entry point, answered by the stand-in server.
package org.bukkit;

import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static CraftServer server;

	/**
	 * Overwrites any earlier server, so each new CraftServer takes over; Bukkit itself throws when
	 * a server is set twice.
	 */
	public static void setServer(CraftServer server) { Bukkit.server = server; }

	public static CraftServer getServer() { return server; }

	/**
	 * Returns the server itself, which holds registerEvents, not a separate PluginManager.
	 */
	public static CraftServer getPluginManager() { return server; }

	public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
}
