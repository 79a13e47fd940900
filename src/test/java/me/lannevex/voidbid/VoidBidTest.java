/*
 * Plays one scripted auction on the stub server, then checks the printed round, the winner's
 * emptied hand, and how later commands and draws behave. Setup runs once for the class and
 * captures standard output in a shared static buffer, so the later tests reuse the players that
 * the round left in the world.
 */
package me.lannevex.voidbid;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.*;

public class VoidBidTest {

	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static String round;

	@BeforeClass
	public static void playRound() throws Exception {
		// Removing the config makes saveDefaultConfig copy the bundled default again.
		new File("plugins/VoidBid/config.yml").delete();
		System.setOut(new PrintStream(out));
		Bukkit.main("Al:DIAMOND:3", "Bo:DIAMOND:4", "Al:DIAMOND:2", "Cy:AIR:0");
		round = out.toString();
	}

	@Test
	public void roundTakesBetsWarnsThenGathersItemsAtTheHighestBidder() {
		assertTrue(round.matches("(?s).*already 4 .*already 5 .*must hold.*\n40s: .*In 20 .*\n60s: .*Al won .*Al at (.*?)\n.*Item at \\1\n"));
		assertEquals(Material.AIR, Bukkit.getPlayerExact("Al").getItemInHand().getType());
	}

	@Test
	public void argumentsAndNonPlayersBetNothing() {
		out.reset();
		Bukkit.dispatch(Bukkit.getPlayerExact("Bo"), "voidbid", "all");
		// Any message sent to this non-player sender fails the test, so the Use text checked below
		// must come from Bo.
		Bukkit.dispatch(message -> fail(), "voidbid");
		assertTrue(out.toString().contains("Use"));
	}

	@Test
	public void drawRemovesItemsWhenTheWinnerLeftOrNobodyBet() {
		Player player = Bukkit.getPlayerExact("Cy");
		player.setItemInHand(new Player.ItemStack(Material.DIAMOND, 1));
		Bukkit.dispatch(player, "voidbid");
		player.remove();
		for (int draw = 0; draw < 2; draw++) {
			Item item = Bukkit.drop();
			Bukkit.pass(60);
			assertFalse(Bukkit.getWorld("world").getEntities().contains(item));
		}
	}
}
