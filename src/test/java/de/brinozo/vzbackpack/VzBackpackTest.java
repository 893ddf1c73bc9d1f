/*
 * Drives a simulated server by feeding it console lines. It checks startup, contents across
 * restarts, commands, recipes with the web server, and config filling with pack export. Log
 * records and stdout are captured, so checks search the combined text. The plugins and world
 * folders are wiped before each test.
 */
package de.brinozo.vzbackpack;

import static org.junit.jupiter.api.Assertions.*;

import de.brinozo.vzbackpack.core.vzBackpack;
import de.brinozo.vzbackpack.look_readme.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.*;
import org.junit.jupiter.api.*;

class VzBackpackTest {
	static final StringBuilder out = new StringBuilder();
	static final String PAPER = "git-Paper-1 (MC: 1.21.4)";
	static Server server;

	static {
		// Records that propagate to the root logger are appended to out, one message per line.
		Logger.getLogger("").addHandler(new StreamHandler() {
			public void publish(LogRecord record) { out.append(record.getMessage()).append('\n'); }
		});
	}

	@BeforeEach
	void clean() throws IOException {
		// Reverse order deletes files before their parent folders, because a folder must be empty
		// before it can be deleted.
		for (String dir : new String[]{"plugins", "world"}) if (Files.exists(Path.of(dir))) Files.walk(Path.of(dir)).sorted(java.util.Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
	}

	vzBackpack start(String version, String name) throws Exception {
		System.setProperty("server.version", version);
		System.setProperty("server.name", name);
		// Clearing out here means each start's checks see only that startup's log.
		out.setLength(0);
		if (server != null) server.stop();
		server = new Server();
		server.load();
		return vzBackpack.getInstance();
	}

	String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		for (String line : lines) server.console(line);
		System.setOut(console);
		// out is not cleared here, so the result holds all log text since the last start or manual
		// reset.
		return out + printed.toString();
	}

	@Test
	void startsOnlyOnKnownServersAndVersions() throws Exception {
		vzBackpack plugin = start(PAPER, "Paper");
		assertEquals("id", vzBackpack.itemKey);
		assertTrue(run("recipes").contains("Database loaded"));
		// Throws if either table is missing, so both must have been created.
		plugin.dataSource.getConnection().prepareStatement("SELECT * FROM backpacks, usersettings").executeQuery();
		assertFalse(run("stop").contains("Error"));
		plugin = start("git-Spigot-1 (MC: 1.20.1)", "Spigot");
		assertEquals(ItemRendererLegacy.class, plugin.itemRenderer.getClass());
		// On the 1.20.1 Spigot start no backpack handler is set, so backpacks use the plain
		// createInventory fallback.
		assertNull(plugin.backpackHandler);
		assertTrue(run("vzbackpack support").contains("SPIGOT 1201 | vzBackpack 1.0.0 | Java "));
		assertFalse(start("1.21.4-R0.1 (MC: 1.21.4)", "Foo").isEnabled());
		assertTrue(out.toString().contains("Unknown server type: \u001B[1;33mFoo"));
		assertFalse(start("git-Paper-1 (MC: 1.19.4)", "Paper").isEnabled());
	}

	@Test
	void backpacksKeepTheirOwnContentsOverARestart() throws Exception {
		start(PAPER, "Paper");
		// The first backpack gets five leather in slot 0 and the second gets two chests in slot 2.
		// Each set must come back under its own id after the restart.
		run("join Steve", "vzbackpack give Steve red", "vzbackpack give Steve blue -shopkeepers", "use Steve", "put Steve 0 LEATHER 5", "close Steve", "use Steve 1", "put Steve 2 CHEST 2", "stop");
		NmsBridge nms = start(PAPER, "Paper").nmsBridge;
		String shown = run("join Steve", "use Steve", "inv Steve", "use Steve 1", "inv Steve", "vzbackpack give Steve blue -shopkeepers");
		assertTrue(shown.contains("open: Backpack {0=5 LEATHER}") && shown.contains("open: Backpack {2=2 CHEST}"));
		var items = Bukkit.getPlayerExact("Steve").getInventory();
		// The third backpack was given with -shopkeepers, so it carries no id until it is first
		// used.
		assertNull(nms.getId(items.getItem(2)));
		run("use Steve 2");
		// Using it assigns a fresh random id that differs from the second backpack's.
		assertNotEquals(nms.getId(items.getItem(1)), nms.getId(items.getItem(2)));
		assertNotNull(nms.getId(items.getItem(2)));
	}

	@Test
	void commandsAnswerAndCheckWhoAsks() throws Exception {
		start(PAPER, "Paper");
		// Steve is refused debug, and view until op, while Dev's debug succeeds. The console's
		// view gets the player-only reply.
		String said = run("join Steve", "join Dev 123e4567-e89b-12d3-a456-426614174000", "vzbackpack", "vzbackpack help", "Steve: vzbackpack debug", "Dev: vzbackpack debug",
				"vzbackpack view", "Steve: vzbackpack view", "op Steve", "Steve: vzbackpack view", "click Steve 0", "inv Steve", "Steve: vzbackpack visibility", "vzbackpack language");
		for (String line : new String[]{"1.0.0 - /vzbackpack help", "/vzbackpack give <player>", "[Steve] You do not have permission to run /debug", "Debug mode: true",
				"\nPlayers only", "[Steve] You do not have permission to run /view", "[Steve] inventory {}", "Resource pack: off", "언어: ko_KR"})
			assertTrue(said.contains(line), line);
		// One language step from en_US lands on ko_KR, so the pack name switches to the korean
		// _two_ variant.
		assertEquals("vzbackpack_korean_two_", vzBackpack.getInstance().resourcePackName);
	}

	@Test
	void recipesAndWebServer() throws Exception {
		start(PAPER, "Paper");
		// Splitting yields one more piece than there are matches, so 17 means 16 printed dye
		// recipes.
		assertEquals(17, run("recipes").split("\\[LDL, LCL, LLL] \\{L=LEATHER, C=CHEST, D=").length);
		assertTrue(run("join Steve").contains("[Steve] resource pack http://localhost:8085/vzbackpack_two_.zip"));
		assertEquals(200, ((HttpURLConnection) new URL("http://localhost:8085/vzbackpack_two_.zip").openConnection()).getResponseCode());
		// A 1.21.4 server serves only _two_ packs, so the _one_ request gets 404.
		assertEquals(404, ((HttpURLConnection) new URL("http://localhost:8085/vzbackpack_one_.zip").openConnection()).getResponseCode());
		run("Steve: vzbackpack visibility");
		out.setLength(0);
		// After visibility is toggled off, joining no longer sends a resource pack.
		assertFalse(run("join Steve").contains("resource pack"));
		assertTrue(run("stop").contains("Recipes removed"));
		assertNull(Bukkit.getRecipe(new NamespacedKey("vzbackpack", "red_backpack")));
	}

	@Test
	void configUpdateExportAndExternalServer() throws Exception {
		Files.createDirectories(Path.of("plugins/vzBackpack"));
		// The config holds only four keys, so startup must fill the rest from the bundled
		// defaults.
		Files.writeString(Path.of("plugins/vzBackpack/config.yml"), "plugin-language: zh_Hant\nexport-packs: true\nwebserver-external: true\nwebserver-url: http://localhost:9000/\n");
		start(PAPER, "Paper");
		assertTrue(Files.readString(Path.of("plugins/vzBackpack/config.yml")).matches("(?s).*zh_Hant.*craft-recipes-enabled: true.*webserver-enabled: false.*"));
		assertEquals(6, new File("plugins/vzBackpack/packs").list().length);
		// With the built-in server disabled by the filled default, the join falls back to the
		// external URL with the zh_Hant pack name.
		assertTrue(run("join Steve").contains("[Steve] resource pack http://localhost:9000/vzbackpack_chinese_two_.zip"));
		run("stop");
		assertFalse(new File("plugins/vzBackpack/packs").exists());
	}
}
