/*
 * Tests a chat-filter plugin by loading it from plugin.yml into a fresh Server and enabling it
 * before every test. The config file is deleted first, so each test starts from the defaults the
 * plugin writes on enable. Messages go through Server.chat, and a cancelled event counts as
 * censored. Players keep the messages, kicks, health and food changes done to them. The static log
 * gathers every "Minecraft" logger record, and set() rewrites keys in the YAML file between
 * messages.
 */
package velvinex.mckgm01.ChatSentry;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class ChatSentryTest {
	static final Path CONFIG = Path.of("plugins/ChatSentry/config.yml");
	static final String CENSOR = "Sorry, but you can't say that!";
	static final List<String> log = new ArrayList<>();
	Server server;
	JavaPlugin plugin;
	Player steve, op, trusted;

	@BeforeAll
	static void listen() {
		// The filter returns add's result, which is always true, so every record is still logged
		// as well as kept.
		Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
	}

	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(CONFIG);
		enable();
		steve = server.player("Steve");
		op = server.player("Op");
		op.op = true;
		trusted = server.player("Trusted");
		trusted.permissions.add("ChatSentry.bypass");
	}

	void enable() throws Exception {
		// Cleared here rather than in start, so a test that enables twice checks only the second
		// start's lines.
		log.clear();
		server = new Server();
		plugin = server.load(getClass().getClassLoader());
		plugin.onEnable();
	}

	/**
	 * Takes alternating keys and values; an odd count throws at pairs[i + 1]. Unlisted keys keep
	 * their values, so set("kill", 1) leaves the earlier settings in force. The file must already
	 * exist, or readString throws.
	 */
	void set(Object... pairs) throws Exception {
		Map<String, Object> config = new Yaml().load(Files.readString(CONFIG));
		for (int i = 0; i < pairs.length; i += 2)
			config.put((String) pairs[i], pairs[i + 1]);
		Files.writeString(CONFIG, new Yaml().dump(config));
	}

	boolean censored(Player player, String message) {
		return server.chat(player, message).isCancelled();
	}

	@Test
	void enableRegistersListenerAndLogsSettingsWrittenOnFirstStart() {
		assertEquals(List.of("ChatSentry version 1.0 is enabled.", "banned-words = [crap, bum]", "auto-kick = 0",
				"banned-words2[noob, idiot]"), log);
		assertTrue(censored(steve, "crap"));
	}

	@Test
	void emptyConfigGetsDefaults() throws Exception {
		Files.writeString(CONFIG, "");
		enable();
		Map<String, Object> config = new Yaml().load(Files.readString(CONFIG));
		// 17 keys with 14 zeros leaves three non-zero keys: the two word lists and the censor
		// message.
		assertEquals(17, config.size());
		assertEquals(List.of("crap", "bum"), config.get("banned-words"));
		assertEquals(List.of("noob", "idiot"), config.get("banned-words1"));
		assertEquals(CENSOR, config.get("censor-message"));
		assertEquals(14, config.values().stream().filter(value -> value.equals(0)).count());
	}

	@Test
	void existingConfigIsKeptAndUsed() throws Exception {
		set("banned-words", List.of("darn"), "censor-message", "Mind your words");
		String written = Files.readString(CONFIG);
		enable();
		// Byte-equal text shows that enabling with an existing config writes nothing back.
		assertEquals(written, Files.readString(CONFIG));
		assertTrue(censored(steve, "darn it"));
		assertFalse(censored(steve, "crap"));
		assertEquals(List.of("Mind your words"), steve.messages);
	}

	@Test
	void firstListCensorsAndPunishesAllButOperatorsAndBypass() throws Exception {
		set("auto-kick", 1, "lightning", 1, "hurt-hunger", 1, "set-hunger", 4, "hurt-health", 1, "set-health", 3);
		assertFalse(censored(steve, "hello"));
		assertTrue(censored(steve, "You CRAP"));
		assertEquals(List.of(CENSOR), steve.messages);
		assertNotNull(steve.kickMessage);
		assertEquals(List.of(steve.getLocation()), steve.getWorld().strikes);
		// With set-hunger 4 and set-health 3, the expected levels are 8 and 6, not the starting
		// 20.
		assertEquals(8, steve.foodLevel);
		assertEquals(6, steve.health);
		set("kill", 1);
		censored(steve, "crap bum");
		assertEquals(0, steve.health);
		assertEquals(3, steve.messages.size());
		assertFalse(censored(op, "crap"));
		assertFalse(censored(trusted, "crap"));
	}

	@Test
	void secondListUsesItsOwnKeysAndExemptsOnlyBypass() throws Exception {
		// Unlike the first list, the second list censors an operator.
		assertTrue(censored(op, "you noob"));
		assertEquals(List.of(CENSOR), op.messages);
		assertFalse(censored(trusted, "noob"));
		set("banned-words", List.of(), "auto-kick", 1, "kill1", 1);
		assertTrue(censored(op, "idiot"));
		assertEquals(2, op.messages.size());
		assertNull(op.kickMessage);
		assertEquals(0, op.health);
	}

	@Test
	void configEditsApplyToNextMessage() throws Exception {
		assertFalse(censored(steve, "darn"));
		set("banned-words", List.of("darn"), "censor-message", "No!");
		assertTrue(censored(steve, "darn"));
		assertEquals(List.of("No!"), steve.messages);
	}

	@Test
	void disableIsLogged() {
		plugin.onDisable();
		assertEquals("ChatSentry is now disabled.", log.get(log.size() - 1));
	}
}
