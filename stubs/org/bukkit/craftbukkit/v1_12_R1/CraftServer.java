// Stand-in for the Minecraft 1.12 server: loads the plug-in that plugin.yml names and drives it.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.server.v1_12_R1.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	private final List<Player> players = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();

	/**
	 * Registers this as the Bukkit server and builds a fresh static recipe registry, replacing any
	 * earlier server's, in which each key maps to the string recipe <key>.
	 */
	public CraftServer(String... recipeKeys) {
		Bukkit.setServer(this);
		CraftingManager.recipes = new RegistryMaterials();
		for (String key : recipeKeys) {
			CraftingManager.recipes.a(new MinecraftKey(key), "recipe " + key);
		}
	}

	public void loadPlugin(File pluginsFolder) throws Exception {
		// plugin.yml is read from the classpath, each name under commands becomes a Command for
		// the plug-in to set an executor on, and main must name a JavaPlugin subclass with a
		// no-argument constructor.
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public List<Player> getOnlinePlayers() { return players; }

	/**
	 * The plug-in argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public CraftPlayer join(String name) throws Exception {
		CraftPlayer player = new CraftPlayer(name);
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		for (Listener listener : listeners) {
			// Every public @EventHandler method gets the join event whatever its parameter type;
			// Bukkit only calls handlers whose parameter matches the event.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, event);
				}
			}
		}
		return player;
	}

	public void dispatchCommand(CommandSender sender, String line) {
		// Splits on single spaces with an exact-case name lookup and no permission or
		// unknown-command handling; an unregistered name throws NullPointerException.
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(args);
		server.loadPlugin(new File("plugins"));
		// Console loop: join <name> adds a player, and any other line runs as a command with its
		// replies printed.
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			if (line.startsWith("join ")) {
				server.join(line.substring(5));
			} else {
				server.dispatchCommand(System.out::println, line);
			}
		}
	}
}
