/*
 * Tests the sign plug-in through the stub server, whose constructor reads plugin.yml, creates the
 * main class and enables it. Each test builds its own Server, sends typed command lines through
 * dispatchCommand, and checks the messages each sender kept and the lore on the held item. The
 * expected German replies and lore are matched character for character, including colour codes.
 */
package de.lorsalin.yt.main;

import static org.junit.jupiter.api.Assertions.*;

import de.lorsalin.yt.cmds.SignCMD;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class MainTest {
	/**
	 * Every reply the plug-in sends is expected to begin with this coloured tag.
	 */
	static final String Prefix = "§aS§bi§eg§an §r";

	@Test
	void enablesAndDisables() throws Exception {
		Server server = new Server();
		List<String> console = server.getConsoleSender().messages;
		// The last console line after construction must be the enable banner, so onEnable ran.
		assertEquals("§f-----------------<§aAktiviert§f>-----------------", console.get(console.size() - 1));
		// onEnable must have bound an executor of type SignCMD to the command declared as sign.
		assertInstanceOf(SignCMD.class, server.getPluginCommand("sign").getExecutor());
		assertSame(server.plugin, Main.getPlugin());
		server.shutdown();
		assertEquals("§f-----------------<§4Deaktiviert§f>-----------------", console.get(console.size() - 1));
	}

	@Test
	void signsOnce() throws Exception {
		Server server = new Server();
		Player steve = new Player("Steve", new ItemStack(Material.DIAMOND_SWORD), "sign.system");
		// Expected lore: a blank line, the text with & codes turned into § codes and a trailing
		// space after each word, then the signer and today's date.
		List<String> signed = List.of(" ", "§aHi there ", "§7Signiert von §aSteve §7am §a" + new SimpleDateFormat("dd.MM.yyyy").format(new Date()));
		// The stub splits on spaces, so the executor receives the arguments "&aHi" and "there".
		server.dispatchCommand(steve, "/sign &aHi there");
		assertEquals(signed, steve.getItemInHand().getItemMeta().getLore());
		assertTrue(steve.messages.contains(Prefix + "§aDas Item wurde erfolgreich Signiert!"));
		server.dispatchCommand(steve, "/sign again");
		assertTrue(steve.messages.contains(Prefix + "§cDieses Item ist bereits Signiert!"));
		assertEquals(signed, steve.getItemInHand().getItemMeta().getLore());
		// getItemMeta returns a copy, so the changed meta has to be stored back with setItemMeta.
		ItemMeta meta = steve.getItemInHand().getItemMeta();
		meta.setLore(List.of("Ein", "altes", "Schwert"));
		steve.getItemInHand().setItemMeta(meta);
		// A three-line lore that is not a signature is expected to be replaced wholly by the
		// signature.
		server.dispatchCommand(steve, "/sign &aHi there");
		assertEquals(signed, steve.getItemInHand().getItemMeta().getLore());
		// A one-line lore is replaced in the same way.
		meta.setLore(List.of("Alt"));
		steve.getItemInHand().setItemMeta(meta);
		server.dispatchCommand(steve, "/sign &aHi there");
		assertEquals(signed, steve.getItemInHand().getItemMeta().getLore());
	}

	@Test
	void refuses() throws Exception {
		Server server = new Server();
		CommandSender console = server.getConsoleSender();
		// The leading slash is optional, because the stub strips it before looking up the command.
		server.dispatchCommand(console, "sign x");
		assertTrue(console.messages.contains(Prefix + "§cDu musst ein Spieler sein um dies zu tun!"));
		refused(server, new Player("Alex", new ItemStack(Material.STICK)), "/sign x", "§cDazu hast du keine Rechte!");
		// With no argument the executor receives an empty argument array.
		refused(server, new Player("Alex", new ItemStack(Material.STICK), "sign.system"), "/sign", "§cBitte benutze /sign <Signierung>!");
		// An AIR item counts as an empty hand.
		refused(server, new Player("Alex", new ItemStack(Material.AIR), "sign.system"), "/sign x", "§cDu hast kein Item in der Hand!");
	}

	/**
	 * Also checks that the refused command left the item's lore null, as a new ItemStack has it.
	 */
	static void refused(Server server, Player player, String line, String message) {
		server.dispatchCommand(player, line);
		assertTrue(player.messages.contains(Prefix + message));
		assertNull(player.getItemInHand().getItemMeta().getLore());
	}
}
