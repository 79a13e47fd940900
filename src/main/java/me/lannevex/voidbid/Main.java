/*
 * Runs a repeating countdown that settles the diamond bids collected by Cmds at the configured
 * time. The top bidder gets the dropped items lying in the world named "world", or they are
 * deleted if nobody bid or the winner is offline. onEnable reads the "time" setting, starts the
 * timer and registers the command.
 */
package me.lannevex.voidbid;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;
	public int czas;
	/**
	 * Maps a player name to the diamonds bet this round; Cmds fills it and losowanie reads and
	 * then clears it.
	 */
	static Map<String, Integer> mapa = new HashMap<String, Integer>();
	int ticks;

	public static final Main getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		// "time" is a tick count, and a non-numeric value throws here during enable.
		czas = Integer.parseInt(getConfig().getString("time"));
		timer();

		// Rejestruj komendy
		this.getCommand("voidbid").setExecutor(new Cmds());
		super.onEnable();
	}

	@Override
	public void onDisable() {

		super.onDisable();
	}

	public void timer() {
		ticks = 0;
		Bukkit.getScheduler().scheduleSyncRepeatingTask(getInstance(), new Runnable() {

			@Override
			public void run() {

				// The task runs every 20 ticks and adds 20, so ticks follows server ticks; with
				// czas 6000 the warning comes at 5600, which is 20 seconds at 20 ticks per second,
				// and the sweep comes at 6000.
				if (ticks == czas - 400) { // 20 sekund przed koncem
					Bukkit.broadcastMessage("§aVoidBid §9>> §aIn 20 seconds all lying items will dissapear!");

				} else if (ticks == czas) {
					Bukkit.broadcastMessage("§aVoidBid §9>> §3Lying items were remowed.");
					losowanie();
					ticks = 0;
				}

				ticks = ticks + 20;
			}
		}, 0, 20);

	}

	public boolean losowanie() {
		if (!mapa.isEmpty()) {
			int maxValueInMap = Collections.max(mapa.values());
			String s;
			for (Map.Entry<String, Integer> entry : mapa.entrySet()) {
				// Each name whose total equals the maximum is handled in turn.
				if (entry.getValue() == maxValueInMap) {
					s = entry.getKey();
					Player p = Bukkit.getPlayerExact(s);
					if (p != null) {
						Bukkit.broadcastMessage("§aOtchlan §9>> §3Player " + s + " won VoidBib with §9" + "("
								+ maxValueInMap + " diamond(s))");

						for (Entity e : Bukkit.getWorld("world").getEntities()) {
							if (!e.getType().isAlive()) {
								if (e instanceof Item) {
									if (!e.getType().equals("ITEM_FRAME")) {
										e.teleport(p.getLocation());
									}
								}
							}
						}
					} else { // jesli gracz sie wylogowal przed werdyktem
						// usuwaj itemy, bo zwyciezca jest offline
						for (Entity e : Bukkit.getWorld("world").getEntities()) {
							if (!e.getType().isAlive()) {
								if (e instanceof Item) {
									e.remove();
							}}

						}
					}

				}
			}

		} else { // jesli nikt nie licytowal, usuwaj itemy z ziemi
			for (Entity e : Bukkit.getWorld("world").getEntities()) {
				if (!e.getType().isAlive()) {
					if (e instanceof Item) {
						e.remove();
				}}

			}
		}

		// Emptying the map starts the next round with no bids.
		mapa.clear();
		return true;
	}

}
