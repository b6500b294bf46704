/*
 * Enables the plugin: it copies the default config.yml into the data folder if none is there yet,
 * binds each command declared in plugin.yml to its executor, and registers the chat listener. Each
 * executor and the listener receive this plugin instance.
 */
package jallenia.basicessentials;

import jallenia.basicessentials.commands.BasicHelp;
import jallenia.basicessentials.commands.Hat;
import jallenia.basicessentials.commands.feed;
import jallenia.basicessentials.commands.fly;
import jallenia.basicessentials.commands.gamemodec;
import jallenia.basicessentials.commands.gamemodes;
import jallenia.basicessentials.commands.gmcs;
import jallenia.basicessentials.commands.help;
import jallenia.basicessentials.commands.reload;
import jallenia.basicessentials.events.SpeakEvent;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: the server creates it from plugin.yml and enables it.
 */
public class BasicEssentials extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		// Each name must be declared under commands in plugin.yml, or getCommand gives null and
		// enabling fails.
		getCommand("gm").setExecutor(new gmcs(this));
		getCommand("gmc").setExecutor(new gamemodec(this));
		getCommand("gms").setExecutor(new gamemodes(this));
		getCommand("fly").setExecutor(new fly(this));
		getCommand("feed").setExecutor(new feed(this));
		getCommand("hat").setExecutor(new Hat(this));
		getCommand("help").setExecutor(new help(this));
		getCommand("basicessentials").setExecutor(new BasicHelp(this));
		getCommand("basicreload").setExecutor(new reload(this));
		getServer().getPluginManager().registerEvents(new SpeakEvent(this), this);
	}
}
