// Stand-in for the Bukkit API: a player with a held item and the permissions given.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final String name;
	private final List<String> permissions;
	private ItemStack item;

	public Player(String name, ItemStack item, String... permissions) {
		this.name = name;
		this.item = item;
		this.permissions = List.of(permissions);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the listed names count here, unlike Bukkit's permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public ItemStack getItemInHand() {
		return item;
	}

	public void setItemInHand(ItemStack item) {
		this.item = item;
	}
}
