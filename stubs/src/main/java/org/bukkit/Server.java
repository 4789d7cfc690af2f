// Stand-in for a Minecraft server: loads the plug-in named in plugin.yml, binds its commands,
// enables it and runs typed command lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final CommandSender console = new CommandSender();
	private final Map<String, Command> commands = new HashMap<>();
	public final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			// The boolean from onCommand is dropped; in Bukkit a false result makes the server
			// send the command's usage text from plugin.yml.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void shutdown() {
		plugin.onDisable();
	}

	/** Arguments: player name, held material, permissions; none: the console types. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Player player = args.length == 0 ? null
				: new Player(args[0], new ItemStack(Material.valueOf(args[1])), Arrays.copyOfRange(args, 2, args.length));
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> {
			server.dispatchCommand(player == null ? server.console : player, line);
			if (player != null) {
				System.out.println("Lore: " + player.getItemInHand().getItemMeta().getLore());
			}
		});
		server.shutdown();
	}
}
