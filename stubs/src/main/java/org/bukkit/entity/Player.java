// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {

	public record ItemStack(Material getType, int getAmount) {
	}

	private ItemStack hand;

	public Player(String name, Location location) {
		super(name, location);
	}

	public String getName() {
		return name;
	}

	public ItemStack getItemInHand() {
		return hand == null ? new ItemStack(Material.AIR, 0) : hand;
	}

	public void setItemInHand(ItemStack stack) {
		hand = stack;
	}

	@Override
	public void sendMessage(String message) {
		// Prints to standard output instead of the player's chat.
		System.out.println("[" + name + "] " + message);
	}
}
