// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	public record Config(Map<?, ?> values) {
		public String getString(String path) {
			return Objects.toString(values.get(path), null);
		}
	}

	public Map<?, ?> description;
	private final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	private Path config() {
		return Path.of("plugins/" + description.get("name") + "/config.yml");
	}

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(config().getParent());
			if (!Files.exists(config())) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), config());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads the file anew on each call with no jar defaults, unlike Bukkit, which caches the
	 * config and merges those defaults.
	 */
	public Config getConfig() {
		try {
			return new Config(new Yaml().load(Files.readString(config())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}
}
