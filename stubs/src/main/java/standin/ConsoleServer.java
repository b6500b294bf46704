// Stand-in for a Minecraft server, not the real thing: it loads a plugin jar as a server does and
// reads typed lines for the players and the console, with only what BasicEssentials needs.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
	private final PrintStream out;
	private final ConsoleCommandSender console;
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public ConsoleServer(PrintStream out) {
		this.out = out;
		this.console = text -> out.println("[console] " + text);
		Bukkit.setServer(this);
	}

	/** Usage: ConsoleServer <plugin.jar>; the data folder is plugins/<name>/ here. */
	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, ConsoleServer.class.getClassLoader()), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.handle(line);
			} catch (Exception e) {
				server.getConsoleSender().sendMessage(e.toString());
			}
		}
	}

	/** Reads the loader's plugin.yml, creates its main class and enables it, as a server does. */
	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		for (Map.Entry<?, ?> entry : declared.entrySet()) {
			Object usage = entry.getValue() == null ? null : ((Map<?, ?>) entry.getValue()).get("usage");
			commands.put(entry.getKey().toString().toLowerCase(), new PluginCommand(usage == null ? "" : usage.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	/** One typed line: op, give, food, look, a player's command or chat, or a console command. */
	public void handle(String line) throws Exception {
		line = line.trim();
		String[] words = line.split("\\s+");
		if (line.isEmpty()) {
			return;
		} else if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
		} else if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[0].equals("give")) {
			player(words[1]).hand = new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1);
		} else if (words[0].equals("food")) {
			player(words[1]).food = Integer.parseInt(words[2]);
		} else if (words[0].equals("look")) {
			StandInPlayer player = player(words[1]);
			out.println(player.name + ": gamemode=" + player.mode + " food=" + player.food + " flight=" + player.flight
					+ " hand=" + describe(player.hand) + " helmet=" + describe(player.helmet));
		} else {
			String rest = line.substring(words[0].length()).trim();
			if (rest.startsWith("/")) {
				dispatch(player(words[0]), rest.substring(1));
			} else {
				chat(player(words[0]), rest);
			}
		}
	}

	private static String describe(ItemStack stack) {
		return stack == null ? "none" : stack.getType() + " x" + stack.getAmount();
	}

	/** The player of that name, who joins the first time a line names them. */
	private StandInPlayer player(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new StandInPlayer(name));
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		PluginCommand command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void chat(Player player, String message) throws Exception {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Every matching handler runs, in no set order and with no priorities, unlike
				// Bukkit, which calls handlers in the order of their EventHandler priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		out.println("[chat] " + String.format(event.getFormat(), player.getName(), event.getMessage()));
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact name, ignoring case, is found, and anyone a typed line has named counts as
		// present. Bukkit's getPlayer, in contrast, falls back to an online player whose name
		// starts with the given text.
		return players.get(name.toLowerCase());
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored, unlike Bukkit, which throws when the plugin is not
		// enabled.
		listeners.add(listener);
	}

	/** A player and their inventory: the hand is the one storage slot, the helmet the one armour slot. */
	private class StandInPlayer implements Player, PlayerInventory {
		private final String name;
		private boolean op;
		private GameMode mode = GameMode.SURVIVAL;
		private int food = 20;
		private boolean flight;
		private ItemStack hand;
		private ItemStack helmet;

		StandInPlayer(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public String getName() {
			return name;
		}

		/** In Bukkit a permission that no plugin declares is given to operators alone. */
		@Override
		public boolean hasPermission(String permission) {
			// The permission name is ignored, unlike Bukkit, where defaults declared in plugin.yml
			// and granted attachments also decide the answer.
			return op;
		}

		@Override
		public ItemStack getItemInHand() {
			return hand;
		}

		@Override
		public void setItemInHand(ItemStack item) {
			hand = item;
		}

		@Override
		public PlayerInventory getInventory() {
			return this;
		}

		@Override
		public int getFoodLevel() {
			return food;
		}

		@Override
		public void setFoodLevel(int value) {
			food = value;
		}

		@Override
		public boolean getAllowFlight() {
			return flight;
		}

		@Override
		public void setAllowFlight(boolean flight) {
			this.flight = flight;
		}

		@Override
		public void setGameMode(GameMode mode) {
			this.mode = mode;
		}

		@Override
		public ItemStack getHelmet() {
			return helmet;
		}

		@Override
		public void setHelmet(ItemStack helmet) {
			this.helmet = helmet;
		}
	}
}
