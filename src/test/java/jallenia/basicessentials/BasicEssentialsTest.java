/*
 * Drives the plugin end to end through ConsoleServer. Each test types lines as players or as the
 * console and compares everything the server printed with the expected text. start builds a fresh
 * server over a new temporary plugins folder, loads the plugin from the test classpath and makes
 * alex an operator; bob is never made operator, so he fails every permission check. type clears
 * the captured output before its lines run, so each assertion sees only those lines. printed
 * builds the expected text as one println per line.
 */
package jallenia.basicessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Each job typed into the stand-in server, which loads the plugin from the test classpath with its
 * real plugin.yml and config.yml. In the expected lines '&' stands for the colour sign.
 */
class BasicEssentialsTest {

	/**
	 * Messages the plugin prefixes begin with this text, while usage lines, help lines and some
	 * refusals do not.
	 */
	private static final String PREFIX = "&8[&eBasicEssentials&8] ";

	/**
	 * JUnit gives each test a new empty folder, so saveDefaultConfig copies config.yml afresh and
	 * the edit in basicReloadRereadsTheConfigFromDisk never reaches another test.
	 */
	@TempDir
	File plugins;

	/**
	 * Collects every line the server prints: player and console messages, look output and chat.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush keeps each line in the buffer at once, and UTF-8 encodes the colour sign so
		// that type can decode it with the same charset. The constructor also points Bukkit's
		// static methods at this server, so each test replaces the server of the test before it.
		server = new ConsoleServer(new PrintStream(printed, true, "UTF-8"));
		// The plugin's data folder becomes plugins/BasicEssentials, named by plugin.yml, as the
		// config path in basicReloadRereadsTheConfigFromDisk shows.
		server.load(getClass().getClassLoader(), plugins);
		// Operators pass every permission check of this server; any other player, such as bob,
		// fails them.
		type("op alex");
	}

	private String type(String... lines) throws Exception {
		// Clearing first drops whatever earlier lines printed, so the result holds only the output
		// of these lines.
		printed.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	private static String printed(String... lines) {
		StringBuilder text = new StringBuilder();
		for (String line : lines) {
			// println ends each line with the platform separator, so the expected text must too;
			// for example printed("&aok") gives "§aok" followed by that separator.
			text.append(line.replace('&', '\u00a7')).append(System.lineSeparator());
		}
		return text.toString();
	}

	@Test
	void gmSetsTheModeFromItsArgumentAndSendsTheUsageOnAMissingOrInvalidMode() throws Exception {
		// Without a valid mode the executor returns false, so PluginCommand follows its message
		// with the usage from plugin.yml, which carries no prefix.
		String usage = "[alex] /gm <c|s|1|0>";
		// The mode letter is matched ignoring case ("C"), and the reply then reads Creative, while
		// s, 1 and 0 below give the mode's upper-case name.
		assertEquals(printed("[alex] " + PREFIX + "&aGamemode changed to Creative", "alex: gamemode=CREATIVE food=20 flight=false hand=none helmet=none"),
				type("alex /gm C", "look alex"));
		assertEquals(printed("[alex] " + PREFIX + "&aGamemode changed to SURVIVAL", "[alex] " + PREFIX + "&aGamemode changed to CREATIVE",
				"[alex] " + PREFIX + "&aGamemode changed to SURVIVAL", "alex: gamemode=SURVIVAL food=20 flight=false hand=none helmet=none"),
				type("alex /gm s", "alex /gm 1", "alex /gm 0", "look alex"));
		assertEquals(printed("[alex] " + PREFIX + "&cInvalid Gamemode", usage, "[alex] " + PREFIX + "&cPls Set Gamemode", usage),
				type("alex /gm x", "alex /gm"));
	}

	@Test
	void gmcAndGmsSetCreativeAndSurvival() throws Exception {
		assertEquals(printed("[alex] " + PREFIX + "&aGamemode changed to Creative", "alex: gamemode=CREATIVE food=20 flight=false hand=none helmet=none",
				"[alex] " + PREFIX + "&aGamemode changed to Survival", "alex: gamemode=SURVIVAL food=20 flight=false hand=none helmet=none"),
				type("alex /gmc", "look alex", "alex /gms", "look alex"));
	}

	@Test
	void flyToggles() throws Exception {
		assertEquals(printed("[alex] " + PREFIX + "&aFly mode on", "alex: gamemode=SURVIVAL food=20 flight=true hand=none helmet=none",
				"[alex] " + PREFIX + "&cFly mode off", "alex: gamemode=SURVIVAL food=20 flight=false hand=none helmet=none"),
				type("alex /fly", "look alex", "alex /fly", "look alex"));
	}

	@Test
	void feedFillsTheSenderUnlessFull() throws Exception {
		// food alex 5 lowers the level from 20; /feed sets it back to 20, and a second /feed at 20
		// is refused.
		assertEquals(printed("[alex] " + PREFIX + "&aYou have been fed", "alex: gamemode=SURVIVAL food=20 flight=false hand=none helmet=none",
				"[alex] " + PREFIX + "&calex, you are already full"),
				type("food alex 5", "alex /feed", "look alex", "alex /feed"));
	}

	@Test
	void feedFillsAnOnlineTargetUnlessFullEvenWhenTheSenderIsFull() throws Exception {
		// Bob joins as "Bob" with the food line. The executor finds him by "bob" and by "BOB"
		// because lookup ignores case, and its messages use his stored name. The last line names a
		// player no line has used, and it prints nothing.
		assertEquals(printed("[alex] " + PREFIX + "&aYou fed Bob", "Bob: gamemode=SURVIVAL food=20 flight=false hand=none helmet=none",
				"[alex] " + PREFIX + "&cBob is already full"),
				type("food Bob 3", "alex /feed bob", "look bob", "alex /feed BOB", "alex /feed nobody"));
	}

	@Test
	void hatSwapsTheHandAndTheHelmet() throws Exception {
		// Stone x3 moves from the hand to the empty helmet. With the hand then empty, the reply is
		// No Air. With an argument, even an operator gets the no-permission reply. Dirt in the
		// hand (give with no count makes x1) then swaps places with the stone helmet.
		assertEquals(printed("[alex] " + PREFIX + "&aNew hat applied", "alex: gamemode=SURVIVAL food=20 flight=false hand=none helmet=STONE x3",
				"[alex] " + PREFIX + "&b&cNo Air", "[alex] " + PREFIX + "&cYou do not have permission",
				"[alex] " + PREFIX + "&aNew hat applied", "alex: gamemode=SURVIVAL food=20 flight=false hand=STONE x3 helmet=DIRT x1"),
				type("give alex stone 3", "alex /hat", "look alex", "alex /hat", "alex /hat x", "give alex dirt", "alex /hat", "look alex"));
	}

	@Test
	void helpSendsTheConfiguredLines() throws Exception {
		// Each line goes to the sender without the prefix.
		assertEquals(printed("[alex] &7&m---------------------------------", "[alex] &6/gm <c|s|1|0> &eChange gamemode", "[alex] &6/fly &eFly mode on or off",
				"[alex] &6/feed [player] &eFill the hunger bar", "[alex] &6/hat &eWear the block in your hand",
				"[alex] &6/basicessentials help &eCommand list", "[alex] &7&m---------------------------------"),
				type("alex /help"));
	}

	@Test
	void basicEssentialsListsTheCommandsOnlyForHelp() throws Exception {
		// Only the help argument, matched ignoring case, prints the list; no argument and list
		// print nothing.
		assertEquals(printed("[alex] &7&m---------------------------------", "[alex] &e&lBasicEssentials Commands", "[alex] &7 ",
				"[alex] &6/Gm &eChage Gamemode", "[alex] &6/Fly &eFly Mode On or Off", "[alex] &6/Feed &eFeed Refill",
				"[alex] &6/Hat &eBlock apply to your helmet", "[alex] &6/Help &eHelp", "[alex] &7&m---------------------------------"),
				type("alex /basicessentials HELP", "alex /basicessentials", "alex /basicessentials list"));
	}

	@Test
	void basicReloadRereadsTheConfigFromDisk() throws Exception {
		Path config = new File(plugins, "BasicEssentials/config.yml").toPath();
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// The file that start copied is edited between load and reload. The prefix and the fly
		// message both change, and the replies show the new values, so /basicreload rereads the
		// file and later commands use the result.
		Files.write(config, text.replace("BasicEssentials&8]", "BE&8]").replace("Fly mode on", "Vuelo").getBytes(StandardCharsets.UTF_8));
		assertEquals(printed("[alex] &8[&eBE&8] &b&aPlugin Reloaded Whitout Errors", "[alex] &8[&eBE&8] &aVuelo"),
				type("alex /basicreload", "alex /fly"));
	}

	@Test
	void chatIsFormattedWithPrefixChat() throws Exception {
		// The listener turns &a in the message into a colour code, yet 100% and %s print as typed,
		// because ConsoleServer passes the message to String.format as an argument and not as part
		// of the format.
		assertEquals(printed("[chat] &7alex &8> &fhola &amundo 100% %s"), type("alex hola &amundo 100% %s"));
	}

	@Test
	void withoutPermissionEachCommandSendsNoPerms() throws Exception {
		// /hat sends this refusal without the prefix, and /basicreload also returns false, so its
		// usage follows the refusal.
		String noPerms = "[bob] " + PREFIX + "&cYou do not have permission";
		assertEquals(printed(noPerms, noPerms, noPerms, noPerms, noPerms, "[bob] &cYou do not have permission", noPerms, "[bob] /basicreload"),
				type("bob /gm c", "bob /gmc", "bob /gms", "bob /fly", "bob /feed", "bob /hat", "bob /basicreload"));
	}

	@Test
	void fromTheConsoleEachCommandSendsNoConsole() throws Exception {
		// Lines starting with / run as the console. Every command refuses; all but /feed and /hat
		// also return false, so their plugin.yml usage follows.
		String noConsole = "[console] &cNo Console";
		assertEquals(printed(noConsole, "[console] /gm <c|s|1|0>", noConsole, "[console] /gmc", noConsole, "[console] /gms", noConsole, "[console] /fly", noConsole, noConsole,
				noConsole, "[console] /help", noConsole, "[console] /basicessentials help", noConsole, "[console] /basicreload"),
				type("/gm c", "/gmc", "/gms", "/fly", "/feed", "/hat", "/help", "/basicessentials help", "/basicreload"));
	}
}
