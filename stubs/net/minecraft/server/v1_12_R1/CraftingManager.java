// Stand-in for the Minecraft 1.12 server's CraftingManager.
package net.minecraft.server.v1_12_R1;

public class CraftingManager {
	public static RegistryMaterials recipes;

	public static Object a(MinecraftKey key) {
		// Scans every entry comparing key text instead of the server's keyed registry lookup; no
		// match gives null.
		return recipes.b.keySet().stream().filter(recipe -> recipes.b.get(recipe).toString().equals(key.toString()))
				.findFirst().orElse(null);
	}
}
