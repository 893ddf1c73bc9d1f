package de.brinozo.vzbackpack;

import static org.junit.jupiter.api.Assertions.*;

import de.brinozo.vzbackpack.core.vzBackpack;
import de.brinozo.vzbackpack.look_readme.*;
import java.io.*;
import java.net.URI;
import java.net.http.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.*;
import org.junit.jupiter.api.*;

/** Each job as the console drives it, on the stand-in server. */
class VzBackpackTest {
	static final StringBuilder out = new StringBuilder();
	Server server;

	static {
		Logger.getLogger("").addHandler(new StreamHandler() {
			public void publish(LogRecord record) { out.append(record.getMessage()).append('\n'); }
		});
	}

	@BeforeEach
	void clean() throws IOException {
		for (String dir : new String[]{"plugins", "world"}) if (Files.exists(Path.of(dir))) try (var files = Files.walk(Path.of(dir))) {
			files.sorted(java.util.Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
		}
	}

	@AfterEach
	void stop() throws Exception {
		server.stop();
	}

	vzBackpack start(String version, String name) throws Exception {
		System.setProperty("server.version", version);
		System.setProperty("server.name", name);
		out.setLength(0);
		server = new Server();
		server.load();
		return vzBackpack.getInstance();
	}

	vzBackpack start() throws Exception {
		return start("git-Paper-1 (MC: 1.21.4)", "Paper");
	}

	String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		for (String line : lines) server.console(line);
		System.setOut(console);
		return out + printed.toString();
	}

	@Test
	void startsOnPaperAndSpigot() throws Exception {
		vzBackpack plugin = start();
		assertInstanceOf(BackpackHandler1205.class, plugin.backpackHandler);
		assertEquals("id", vzBackpack.itemKey);
		assertTrue(run("recipes").contains("Database loaded"));
		plugin.dataSource.getConnection().prepareStatement("SELECT * FROM backpacks, usersettings").executeQuery();
		assertFalse(run("stop").contains("Error occurred"));
		plugin = start("git-Spigot-1 (MC: 1.20.1)", "Spigot");
		assertEquals(ItemRendererLegacy.class, plugin.itemRenderer.getClass());
		assertNull(plugin.backpackHandler);
		assertEquals("vzbackpack_one_", plugin.resourcePackName);
		assertTrue(run("vzbackpack support").contains("SPIGOT 1201 | vzBackpack 1.0.0 | Java "));
	}

	@Test
	void refusesUnknownServersAndVersions() throws Exception {
		assertFalse(start("1.21.4-R0.1 (MC: 1.21.4)", "Foo").isEnabled());
		assertTrue(out.toString().contains("Unknown server type: \u001B[1;33mFoo"));
		assertFalse(start("git-Paper-1 (MC: 1.19.4)", "Paper").isEnabled());
		assertTrue(out.toString().contains("Paper 1.19.4 is not supported"));
	}

	@Test
	void backpacksKeepTheirContentsOverARestart() throws Exception {
		start();
		run("join Steve", "vzbackpack give Steve red", "vzbackpack give Steve blue", "use Steve", "put Steve 0 LEATHER 5", "close Steve", "use Steve 1", "put Steve 2 CHEST 2", "stop");
		start();
		String shown = run("join Steve", "use Steve", "inv Steve", "use Steve 1", "inv Steve");
		assertTrue(shown.contains("open: Backpack {0=5 LEATHER}") && shown.contains("open: Backpack {2=2 CHEST}"));
	}

	@Test
	void shopkeeperBackpacksGetAnIdOnFirstUse() throws Exception {
		vzBackpack plugin = start();
		run("join Steve", "vzbackpack give Steve red -shopkeepers", "vzbackpack give Steve red -shopkeepers");
		var items = Bukkit.getPlayerExact("Steve").getInventory();
		assertNull(plugin.nmsBridge.getId(items.getItem(0)));
		run("use Steve", "close Steve", "use Steve 1");
		assertNotNull(plugin.nmsBridge.getId(items.getItem(0)));
		assertNotEquals(plugin.nmsBridge.getId(items.getItem(0)), plugin.nmsBridge.getId(items.getItem(1)));
	}

	@Test
	void commandsAnswerAndCheckWhoAsks() throws Exception {
		start();
		String said = run("join Steve", "join Dev 123e4567-e89b-12d3-a456-426614174000", "vzbackpack", "vzbackpack help", "Steve: vzbackpack debug", "Dev: vzbackpack debug",
				"vzbackpack view", "Steve: vzbackpack view", "op Steve", "Steve: vzbackpack view", "click Steve 0", "inv Steve", "Steve: vzbackpack visibility", "vzbackpack language");
		for (String line : new String[]{"vzBackpack 1.0.0 - /vzbackpack help", "/vzbackpack give <player>", "[Steve] You do not have permission to run /debug", "Debug mode: true",
				"\nOnly players can do this", "[Steve] You do not have permission to run /view", "[Steve] inventory {}", "Resource pack: off", "언어: ko_KR"})
			assertTrue(said.contains(line), line);
		assertEquals("vzbackpack_korean_two_", vzBackpack.getInstance().resourcePackName);
	}

	@Test
	void recipesAreRegisteredAndRemoved() throws Exception {
		start();
		assertEquals(17, run("recipes").split("\\[LDL, LCL, LLL\\] \\{L=LEATHER, C=CHEST, D=").length);
		assertTrue(run("stop").contains("Recipes removed"));
		assertNull(Bukkit.getRecipe(new NamespacedKey("vzbackpack", "red_backpack")));
	}

	@Test
	void webServerSendsThePackToVisiblePlayers() throws Exception {
		start();
		assertTrue(run("join Steve").contains("[Steve] resource pack http://localhost:8085/vzbackpack_two_.zip"));
		for (String pack : new String[]{"200 two", "404 one"})
			assertEquals(pack.substring(0, 3), "" + HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:8085/vzbackpack_" + pack.substring(4) + "_.zip")).build(), HttpResponse.BodyHandlers.ofByteArray()).statusCode());
		run("Steve: vzbackpack visibility");
		out.setLength(0);
		assertFalse(run("join Steve").contains("resource pack"));
	}

	/** An older config.yml that asks for the exported packs on an external web server. */
	@Test
	void configUpdateExportAndExternalServer() throws Exception {
		Files.createDirectories(Path.of("plugins/vzBackpack"));
		Files.writeString(Path.of("plugins/vzBackpack/config.yml"), "plugin-language: zh_Hant\nexport-packs: true\nwebserver-external: true\nwebserver-url: http://localhost:9000/\n");
		start();
		String config = Files.readString(Path.of("plugins/vzBackpack/config.yml"));
		assertTrue(config.contains("plugin-language: zh_Hant") && config.contains("craft-recipes-enabled: true") && config.contains("webserver-enabled: false"));
		assertEquals(6, new File("plugins/vzBackpack/packs").list().length);
		assertTrue(run("join Steve").contains("[Steve] resource pack http://localhost:9000/vzbackpack_chinese_two_.zip"));
		run("stop");
		assertFalse(new File("plugins/vzBackpack/packs").exists());
	}
}
