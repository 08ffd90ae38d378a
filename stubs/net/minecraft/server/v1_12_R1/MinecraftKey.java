// Stand-in for the Minecraft 1.12 server's MinecraftKey.
package net.minecraft.server.v1_12_R1;

public class MinecraftKey {
	private final String key;

	public MinecraftKey(String key) { this.key = key; }

	@Override
	public String toString() { return key; }
}
