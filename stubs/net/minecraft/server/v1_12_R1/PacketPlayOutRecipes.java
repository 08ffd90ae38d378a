// Stand-in for the Minecraft 1.12 server's recipe-book packet.
package net.minecraft.server.v1_12_R1;

import java.util.List;

public class PacketPlayOutRecipes implements Packet {
	private Action a;
	private List<?> b, c;

	public enum Action { INIT }

	@Override
	public String toString() { return "PacketPlayOutRecipes{a=" + a + ", b=" + b + ", c=" + c + "}"; }
}
