/*
 * Loads the chat prefix and the recipe key list from the Bukkit config. On first run it fills the
 * key list with keys given to addMinecraftKey and writes them to the file.
 */
package QuaveVia;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class Configuration {
	
	private List<String> registeredMinecraftKeys = new ArrayList<>();
	private List<String> minecraftKeys = new ArrayList<>();
	private String prefix;
	
	public Configuration(boolean reload) {
		Main.getInstance().getConfig().options().copyDefaults(true);
		Main.getInstance().getConfig().addDefault("Prefix", "&7[&cQuaveVia&7] ");
		// Only the first load writes the defaults to disk; a reload just rereads the file.
		if (!reload) {
			Main.getInstance().saveConfig();
		}
		Main.getInstance().reloadConfig();
		this.prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
		this.minecraftKeys = Main.getInstance().getConfig().getStringList("MinecraftKeys");
	}
	
	
	public void addMinecraftKey(String key) {
		this.registeredMinecraftKeys.add(key);
	}
	
	public void save() {
		Main.getInstance().getConfig().options().copyDefaults(true);
		// Checked before addDefault, because afterwards get would fall back to the new default.
		boolean empty = Main.getInstance().getConfig().get("MinecraftKeys") == null;
		Main.getInstance().getConfig().addDefault("MinecraftKeys", registeredMinecraftKeys);
		Main.getInstance().saveConfig();
		Main.getInstance().reloadConfig();
		// On first run the constructor read an empty list, so the gathered keys become the active
		// list; otherwise the file's list is kept.
		if (empty) {
			this.minecraftKeys = registeredMinecraftKeys;
		}
	}
	
	public List<String> getMinecraftKeys() {
		return minecraftKeys;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
}
