// Stand-in for CraftBukkit's player: its own handle and connection, which prints and keeps packets.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.Packet;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final String name;
	public final CraftPlayer playerConnection = this;
	public final List<Packet> sent = new ArrayList<>();

	public CraftPlayer(String name) { this.name = name; }

	public CraftPlayer getHandle() { return this; }

	public void sendPacket(Packet packet) {
		System.out.println(name + " <- " + packet);
		sent.add(packet);
	}
}
