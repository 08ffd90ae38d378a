/*
 * Sends each player a recipe-book packet that lists the recipes whose keys are in the
 * configuration, using reflection into server classes. The constructor resolves classes, methods
 * and constructors into static fields that init(Player) relies on. It also hands every registered
 * crafting recipe key to the configuration and saves it, so the configuration must already exist
 * when the constructor runs. The packet goes to every online player on creation, to each player on
 * join, and to all online players again on each plugin reload.
 */
package QuaveVia;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class RecipeHandler implements Listener {

	/**
	 * Assigned by the constructor and shared by every instance.
	 */
	private static Class<?> craftPlayer, packet, recipePacket, craftingManager,
	recipeAction, minecraftKey, registryMaterials;
	private static Method getHandle, getRecipeMethod, toString;
	private static Constructor<?> constructRecipePacket, constructMinecraftKey;
	
	public RecipeHandler() {
		try {
			craftPlayer = Reflection.getCraftClass("entity.CraftPlayer");
			recipePacket = Reflection.getNMSClass("PacketPlayOutRecipes");
			recipeAction = Reflection.getNMSClass("PacketPlayOutRecipes$Action");
			craftingManager = Reflection.getNMSClass("CraftingManager");
			minecraftKey = Reflection.getNMSClass("MinecraftKey");
			registryMaterials = Reflection.getNMSClass("RegistryMaterials");
			packet = Reflection.getNMSClass("Packet");
			getHandle = craftPlayer.getDeclaredMethod("getHandle");
			getRecipeMethod = craftingManager.getDeclaredMethod("a", minecraftKey);
			toString = minecraftKey.getDeclaredMethod("toString");
			constructRecipePacket = recipePacket.getConstructor();
			constructMinecraftKey = minecraftKey.getConstructor(String.class);
			
			// Collect the keys of all registered crafting recipes
			Map<?, ?> map = (Map<?, ?>) Reflection.getPrivateField(registryMaterials, 
					craftingManager.getDeclaredField("recipes").get(null), "b");
			
			// Each value's string form is what the config stores, and what init later turns back
			// into a key object.
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				String key = (String) toString.invoke(entry.getValue());
				Main.getInstance().getConfiguration().addMinecraftKey(key);
			}
			// Writes the list only when the config has none, so later edits to the file are kept.
			Main.getInstance().getConfiguration().save();
			
		} catch (Exception e) {
			// A failure is printed, and creation still goes on to send packets with whatever was
			// resolved.
			e.printStackTrace();
		}
		init();
	}
	
	@EventHandler
	public void connectInit(PlayerJoinEvent e) {
		this.init(e.getPlayer());
	}
	
	public void init(Player player) {
		try {
			Object data = constructRecipePacket.newInstance();
            Field actionField = data.getClass().getDeclaredField("a");
            actionField.setAccessible(true);
            // The action field is set to the INIT constant of the nested Action class.
            actionField.set(data, Reflection.getField(recipeAction.getDeclaredField("INIT")).get(null));
            List<Object> recipes = new ArrayList<>();
            for (String key : Main.getInstance().getConfiguration().getMinecraftKeys()) {
                // Each configured string is rebuilt into a key and passed to the crafting
                // manager's static method "a"; the packet keeps the config list's order.
                recipes.add(getRecipeMethod.invoke(null, constructMinecraftKey.newInstance(key)));
            }
            // The same recipe list is used for both recipe fields of the packet
            Field recipeField = data.getClass().getDeclaredField("b");
            recipeField.setAccessible(true);
            recipeField.set(data, recipes);
            recipeField = data.getClass().getDeclaredField("c");
            recipeField.setAccessible(true);
            recipeField.set(data, recipes);
            Object handle = getHandle.invoke(player);
            // The packet reaches the player through the server-side handle's connection and its
            // sendPacket method.
            Object connection = Reflection.getValue(handle, "playerConnection");
            Method send = Reflection.getMethod(connection, "sendPacket", packet);
            send.invoke(connection, data);
		} catch (Exception e) {
			// A failure for one player is printed and does not stop init() from reaching the other
			// players.
			e.printStackTrace();
		}
	}
	
	/**
	 * Pushes the current list to every online player. Main.reload calls this again.
	 */
	public void init() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			this.init(player);
		}
	}
	
}
