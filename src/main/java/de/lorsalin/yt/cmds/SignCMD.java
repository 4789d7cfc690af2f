/*
 * Lets a player with the sign.system permission sign the item in their hand with `/sign <text>`.
 * The command writes a three-line lore: a blank line, the text, and a line naming the player and
 * the current date. Items whose third lore line already contains "Sign" are refused. Every other
 * outcome, including a console sender, gets a framed chat message. The class has no state beyond
 * the plugin reference, so each call stands alone.
 */
package de.lorsalin.yt.cmds;

import de.lorsalin.yt.main.Main;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SignCMD implements CommandExecutor {
	
	/**
	 * Held only so the constructor can look up the command; `onCommand` never reads it.
	 */
	private Main plugin;
	
	/**
	 * Registers itself on construction, so creating the object is enough to activate `/sign`.
	 * `getCommand` returns null for a command missing from plugin.yml, which would make this line
	 * throw.
	 */
	public SignCMD(Main plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("sign").setExecutor(this);
	}
	
	/**
	 * Needed because `getItemInHand` and `setItemInHand` are deprecated Bukkit calls.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		
		String Prefix = "§aS§bi§eg§an §r";
		String NoPerms = Prefix + "§cDazu hast du keine Rechte!";
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("sign.system")) {
				if(args.length >= 1) {
					if((p.getItemInHand() != null) && (p.getItemInHand().getType() != Material.AIR)) {
						ItemStack itemnew = p.getItemInHand();
						ItemMeta itemnewmeta = itemnew.getItemMeta();
						try {
							// An item with no lore is always treated as unsigned.
							if(!itemnewmeta.hasLore()) {
								String Message = "";
								// Joins the arguments with a trailing space, e.g. ["My",
								// "&aSword"] becomes "My &aSword ".
								for (int i = 0; i < args.length; i++) {
									Message += args[i] + " ";
								}
								p.sendMessage("§8----------------------------------");
								p.sendMessage("");
								p.sendMessage(Prefix + "§aDas Item wurde erfolgreich Signiert!");
								p.sendMessage("");
								p.sendMessage("§8----------------------------------");
								
								Date date = new Date(System.currentTimeMillis());
								// Gives a two-digit day, a two-digit month and a four-digit year,
								// separated by dots, in the server's default time zone.
								String dd_MM_yyyy = new SimpleDateFormat("dd.MM.yyyy").format(date);
								
								// Turning & into § lets players type Minecraft color codes, e.g.
								// "&aSword" becomes green "Sword". The signer line must stay at
								// index 2 for the check below.
								itemnewmeta.setLore(Arrays.asList(" ", Message.replaceAll("&", "§"), "§7Signiert von §a"+p.getName()+" §7am §a"+dd_MM_yyyy));
								itemnew.setItemMeta(itemnewmeta);
								// Writes the changed stack back to the hand.
								p.setItemInHand(itemnew);
							} else {
								// Index 2 is the signer line written above, and "Signiert"
								// contains "Sign"; a shorter lore holds no signer line.
								if(itemnewmeta.getLore().size() > 2 && itemnewmeta.getLore().get(2).contains("Sign")) {
									p.sendMessage("§8----------------------------------");
									p.sendMessage("");
									p.sendMessage(Prefix + "§cDieses Item ist bereits Signiert!");
									p.sendMessage("");
									p.sendMessage("§8----------------------------------");
								} else {
									String Message = "";
									for (int i = 0; i < args.length; i++) {
										Message += args[i] + " ";
									}
									p.sendMessage("§8----------------------------------");
									p.sendMessage("");
									p.sendMessage(Prefix + "§aDas Item was du in der Hand hast wurde erfolgreich Signiert!");
									p.sendMessage("");
									p.sendMessage("§8----------------------------------");
									
									Date date = new Date(System.currentTimeMillis());
									String dd_MM_yyyy = new SimpleDateFormat("dd.MM.yyyy").format(date);
									
									itemnewmeta.setLore(Arrays.asList(" ", Message.replaceAll("&", "§"), "§7Signiert von §a"+p.getName()+" §7am §a"+dd_MM_yyyy));
									itemnew.setItemMeta(itemnewmeta);
								}
							}
						} catch(Exception ex) {
							ex.printStackTrace();
						}
					} else {
						p.sendMessage("§8----------------------------------");
						p.sendMessage("");
						p.sendMessage(Prefix + "§cDu hast kein Item in der Hand!");
						p.sendMessage(Prefix + "§cHalte ein Item in der Hand um es zu Signieren!");
						p.sendMessage("");
						p.sendMessage("§8----------------------------------");
					}
				} else {
					p.sendMessage("§8----------------------------------");
					p.sendMessage("");
					p.sendMessage(Prefix + "§cBitte benutze /sign <Signierung>!");
					p.sendMessage("");
					p.sendMessage("§8----------------------------------");
				}
			} else {
				p.sendMessage("§8----------------------------------");
				p.sendMessage("");
				p.sendMessage(NoPerms);
				p.sendMessage("");
				p.sendMessage("§8----------------------------------");
			}
		} else {
			Bukkit.getConsoleSender().sendMessage("§8----------------------------------");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage(Prefix + "§cDu musst ein Spieler sein um dies zu tun!");
			Bukkit.getConsoleSender().sendMessage("");
			Bukkit.getConsoleSender().sendMessage("§8----------------------------------");
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
