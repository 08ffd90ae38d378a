// Stand-in for Bukkit's FileConfiguration: a YAML file's values over defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		// A missing file leaves no values and any other read failure throws, where Bukkit's
		// YamlConfiguration.loadConfiguration logs the failure instead.
		try (FileReader reader = new FileReader(file)) {
			Map<String, Object> read = new Yaml().load(reader);
			if (read != null) {
				values.putAll(read);
			}
		} catch (IOException e) {
			if (file.exists()) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean value) { copyDefaults = value; }

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	/**
	 * Only top-level keys are looked up; Bukkit also resolves dotted paths into nested sections.
	 */
	public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

	/**
	 * Casts, so a non-string value throws ClassCastException, where Bukkit returns its toString.
	 */
	public String getString(String path) { return (String) get(path); }

	public List<String> getStringList(String path) {
		return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>();
	}

	public void save(File file) {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			// Dumps with SnakeYAML's default style, so lists come out inline as [a, b], where
			// Bukkit writes block-style lists.
			new Yaml().dump(values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
