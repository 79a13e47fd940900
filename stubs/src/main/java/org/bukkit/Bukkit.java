// Stand-in for Bukkit and a Minecraft server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	public record Scheduler() {
		/**
		 * When the delay is zero, this runs the task at once and returns no id, unlike Bukkit,
		 * which waits for a later tick and returns a task id.
		 */
		public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
			long start = tick + delay;
			Runnable due = () -> {
				if (tick >= start && (tick - start) % period == 0) {
					task.run();
				}
			};
			tasks.add(due);
			due.run();
		}
	}

	static final Entity.World world = new Entity.World();
	static final List<Runnable> tasks = new ArrayList<>();
	static long tick;
	static JavaPlugin plugin;

	public static Scheduler getScheduler() {
		return new Scheduler();
	}

	/**
	 * Prints to standard output, unlike Bukkit, which messages each online player.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(tick / 20 + "s: " + message);
	}

	public static Entity.World getWorld(String name) {
		return name.equals("world") ? world : null;
	}

	public static Player getPlayerExact(String name) {
		return (Player) world.getEntities().stream().filter(entity -> entity instanceof Player player && player.getName().equals(name)).findAny().orElse(null);
	}

	public static Item drop() {
		return new Item(new Entity.Location(0, 64, 0));
	}

	public static void dispatch(CommandSender sender, String label, String... args) {
		Command command = plugin.getCommand(label);
		command.executor.onCommand(sender, command, label, args);
	}

	public static void pass(int seconds) {
		for (int i = 0; i < 20 * seconds; i++) {
			tick++;
			tasks.forEach(Runnable::run);
		}
	}

	public static void main(String... args) throws Exception {
		Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.description = description;
		plugin.onEnable();
		for (String arg : args) {
			String[] bet = arg.split(":");
			Player player = new Player(bet[0], new Entity.Location(world.getEntities().size() + 1, 64, 0));
			player.setItemInHand(new Player.ItemStack(Material.valueOf(bet[1]), Integer.parseInt(bet[2])));
			dispatch(player, "voidbid");
		}
		drop();
		pass(60);
		world.getEntities().forEach(System.out::println);
		plugin.onDisable();
	}
}
