/*
 * Handles the /voidbid command: a player holding diamonds gives up the whole stack, and the amount
 * is added to their running total in Main.mapa, which Main later reads to pick the round's winner.
 */
package me.lannevex.voidbid;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmds implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("voidbid")) {
			if (sender instanceof Player) {
				int los = 0;
				Player p = (Player) sender;
				String sp = p.getName();
				if (args.length == 0) {
					// Only a diamond stack counts, and all of it is taken because the hand is
					// emptied.
					if (p.getItemInHand().getType().equals(Material.DIAMOND)) {
						los = p.getItemInHand().getAmount();
						p.setItemInHand(null);
						// A first bid starts the total at 0 so the sum has a value; bets of 5 and
						// then 3 echo 8.
						if (!Main.mapa.containsKey(sp)) {
							Main.mapa.put(sp, 0);
						}
						Main.mapa.put(sp, Main.mapa.get(sp) + los);
						los = Main.mapa.get(sp);
						p.sendMessage("§aVoidBid §9>> §7You've bet already " + los + " diamond(s).");
						return true;

					} else {
						p.sendMessage("§aVoidBid §9>> §cYou must hold diamonds in your hand!");
						return false;
					}
				} else {
					p.sendMessage("§aVoidBid §9>> §cUse §7/voidbid");
					return false;
				}
			}
		}
		return false;

	}

}
