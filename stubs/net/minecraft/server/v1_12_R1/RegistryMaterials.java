// Stand-in for the Minecraft 1.12 server's registry: b maps each recipe to its key.
package net.minecraft.server.v1_12_R1;

import java.util.*;

public class RegistryMaterials {
	final Map<Object, MinecraftKey> b = new LinkedHashMap<>();

	public void a(MinecraftKey key, Object recipe) { b.put(recipe, key); }
}
