/*
 * Plugin entry point that prints a banner to the console on enable and disable. On enable it
 * stores itself in a static field and registers the `/sign` executor. The same version string is
 * shown in both banners.
 */
package de.lorsalin.yt.main;

import de.lorsalin.yt.cmds.SignCMD;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Printed in both the enable and disable banners.
	 */
	String Version = "v1.1";
	
	/**
	 * Set in `onEnable`; until then `getPlugin` returns null.
	 */
	private static Main plugin;
	
	@Override
	public void onEnable() {
		
		plugin = this;
		
		getServer().getConsoleSender().sendMessage("§f-----------------<§aSign§f>-----------------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§bPlugin by Sunny!");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§bVersion §c"+Version);
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§bMein Discord §chttps://chat.example/invite");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§f-----------------<§aAktiviert§f>-----------------");
		
		// The executor's constructor registers itself, so the instance need not be kept.
		new SignCMD(this);
	}
	@Override
	public void onDisable() {
		
		getServer().getConsoleSender().sendMessage("§f-----------------<§aSign§f>-----------------");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§bPlugin by Sunny!");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§bVersion §c"+Version);
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§bMein Discord Server §chttps://chat.example/invite");
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage("§f-----------------<§4Deaktiviert§f>-----------------");
	}
	/**
	 * Gives static access to the enabled instance; callers must run after `onEnable`.
	 */
	public static Main getPlugin() {
        return plugin;
    }
}
