// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private File configFile;
	private Map<String, Command> commands;
	private FileConfiguration config;

	/**
	 * Loads the configuration at once; Bukkit's getConfig loads it lazily on first call.
	 */
	public final void init(File dataFolder, Map<String, Command> commands) {
		this.configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
		reloadConfig();
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public FileConfiguration getConfig() { return config; }

	public void saveConfig() { config.save(configFile); }

	/**
	 * Reads the file alone; Bukkit also sets the jar's bundled config.yml as defaults.
	 */
	public void reloadConfig() { config = new FileConfiguration(configFile); }

	/**
	 * Plain lookup by exact name; Bukkit's getCommand also checks that the command belongs to this
	 * plug-in.
	 */
	public Command getCommand(String name) { return commands.get(name); }
}
