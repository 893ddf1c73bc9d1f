/*
 * Boots the backpack plugin on a Bukkit-style server and holds the components that other classes
 * reach through getInstance(). onLoad prepares CommandAPI. onEnable then checks the Java version,
 * loads config and language, and parses the server version string into a platform type and a
 * numeric version code. It uses those to pick version-specific adapters, renderers, container
 * handlers and recipe sets, then registers recipes and commands, starts the web servers and
 * listener, and opens the database pool on an async task. onDisable undoes these steps, and the
 * console helpers build coloured prefixes and status marks for the log lines.
 */
package de.brinozo.vzbackpack.core;

import com.zaxxer.hikari.HikariDataSource;

import de.brinozo.vzbackpack.api.Metrics;
import de.brinozo.vzbackpack.look_readme.ConfigKey;
import de.brinozo.vzbackpack.look_readme.MessageKey;
import de.brinozo.vzbackpack.look_readme.Language;
import de.brinozo.vzbackpack.look_readme.PrefixKey;
import de.brinozo.vzbackpack.look_readme.ServerType;
import de.brinozo.vzbackpack.look_readme.BackpackListener;
import de.brinozo.vzbackpack.look_readme.PaperAdapterLegacy;
import de.brinozo.vzbackpack.look_readme.PaperAdapter1201;
import de.brinozo.vzbackpack.look_readme.SpigotAdapter1201;
import de.brinozo.vzbackpack.look_readme.PaperAdapter1202;
import de.brinozo.vzbackpack.look_readme.SpigotAdapter1202;
import de.brinozo.vzbackpack.look_readme.PaperAdapter1203;
import de.brinozo.vzbackpack.look_readme.SpigotAdapter1203;
import de.brinozo.vzbackpack.look_readme.PaperAdapter1205;
import de.brinozo.vzbackpack.look_readme.SpigotAdapter1205;
import de.brinozo.vzbackpack.look_readme.SpigotAdapter1210;
import de.brinozo.vzbackpack.look_readme.SpigotAdapter1212;
import de.brinozo.vzbackpack.look_readme.SpigotAdapter1214;
import de.brinozo.vzbackpack.look_readme.SpigotAdapter1215;
import de.brinozo.vzbackpack.look_readme.ConfigManager;
import de.brinozo.vzbackpack.look_readme.DataManager;
import de.brinozo.vzbackpack.look_readme.ExternalWebServer;
import de.brinozo.vzbackpack.look_readme.WebServer;
import de.brinozo.vzbackpack.look_readme.PaperSupport;
import de.brinozo.vzbackpack.look_readme.PaperSupportLegacy;
import de.brinozo.vzbackpack.look_readme.SpigotSupport;
import de.brinozo.vzbackpack.look_readme.NmsBridge;
import de.brinozo.vzbackpack.look_readme.BackpackRegistry;
import de.brinozo.vzbackpack.look_readme.InventoryHandler;
import de.brinozo.vzbackpack.look_readme.PlayerDataManager;
import de.brinozo.vzbackpack.look_readme.BackpackStorage;
import de.brinozo.vzbackpack.look_readme.RecipeManager;
import de.brinozo.vzbackpack.look_readme.BackpackHandler;
import de.brinozo.vzbackpack.look_readme.BackpackHandler1201;
import de.brinozo.vzbackpack.look_readme.BackpackHandler1202;
import de.brinozo.vzbackpack.look_readme.BackpackHandler1203;
import de.brinozo.vzbackpack.look_readme.BackpackHandler1205;
import de.brinozo.vzbackpack.look_readme.VersionProvider;
import de.brinozo.vzbackpack.look_readme.BackpackManager;
import de.brinozo.vzbackpack.look_readme.LanguageManager;
import de.brinozo.vzbackpack.look_readme.ItemRenderer;
import de.brinozo.vzbackpack.look_readme.ItemRendererLegacy;
import de.brinozo.vzbackpack.look_readme.ItemRendererModern;
import de.brinozo.vzbackpack.look_readme.PackExporter;
import de.brinozo.vzbackpack.look_readme.ContainerHandler;
import de.brinozo.vzbackpack.look_readme.ContainerHandlerLegacy;
import de.brinozo.vzbackpack.look_readme.ContainerHandlerModern;
import de.brinozo.vzbackpack.look_readme.RecipeRegistry;
import de.brinozo.vzbackpack.look_readme.RecipeVersion1201;
import de.brinozo.vzbackpack.look_readme.RecipeVersion1202;
import de.brinozo.vzbackpack.look_readme.RecipeVersion1203;
import de.brinozo.vzbackpack.look_readme.RecipeVersion1205;
import de.brinozo.vzbackpack.look_readme.RecipeVersion1210;
import de.brinozo.vzbackpack.look_readme.RecipeVersion1212;
import de.brinozo.vzbackpack.look_readme.RecipeVersion1214;
import de.brinozo.vzbackpack.look_readme.RecipeVersion1215;
import de.brinozo.vzbackpack.look_readme.DebugCommand;
import de.brinozo.vzbackpack.look_readme.GiveCommand;
import de.brinozo.vzbackpack.look_readme.HelpCommand;
import de.brinozo.vzbackpack.look_readme.LanguageCommand;
import de.brinozo.vzbackpack.look_readme.MainCommand;
import de.brinozo.vzbackpack.look_readme.SupportCommand;
import de.brinozo.vzbackpack.look_readme.ViewCommand;
import de.brinozo.vzbackpack.look_readme.VisibilityCommand;
import de.brinozo.vzbackpack.look_readme.DatabaseSetup;

import dev.jorel.commandapi.CommandAPI;
import dev.jorel.commandapi.CommandAPIBukkitConfig;
import dev.jorel.commandapi.CommandAPICommand;
import dev.jorel.commandapi.arguments.MultiLiteralArgument;
import dev.jorel.commandapi.arguments.PlayerArgument;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Objects;
import java.util.logging.Logger;

import lombok.NonNull;

import net.kyori.adventure.platform.bukkit.BukkitAudiences;
import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.fusesource.jansi.Ansi;
import org.fusesource.jansi.AnsiConsole;

public class vzBackpack extends JavaPlugin {

	/**
	 * Set at the very start of onEnable, so getInstance returns null before that point, including
	 * from code that runs during construction.
	 */
	private static vzBackpack instance;

	/**
	 * Built in onEnable by joining the dotted version parts, e.g. 1.20.4 gives 1204. Every version
	 * branch and updateResourcePackName compare against this number.
	 */
	public int serverVersionCode;
	/**
	 * Filled from the version string in onEnable. If the parsed text is not one of the listed
	 * forks, it is replaced by the server's own name before being mapped to ServerType.
	 */
	private String serverType = "";
	/**
	 * The empty name returns the root logger, so these lines carry no plugin tag other than the
	 * one getPrefix adds.
	 */
	public final Logger logger = Logger.getLogger("");
	public ConfigManager configManager;
	public VersionProvider versionProvider;
	public BackpackHandler backpackHandler;
	public LanguageManager languageManager;
	private RecipeManager recipeManager;
	public BackpackListener backpackListener;
	public DataManager dataManager;
	private BukkitAudiences adventure;
	HashMap<String, Integer> sessionCounts = new HashMap<>();
	public InventoryHandler inventoryHandler;
	public BackpackRegistry backpackRegistry;
	public PlayerDataManager playerDataManager;
	public BackpackStorage backpackStorage;
	/**
	 * Declared as PaperAdapterLegacy, yet the Spigot branch stores Spigot adapters here too, so
	 * every adapter class assigned in onEnable must be assignable to this type.
	 */
	public PaperAdapterLegacy versionAdapter;
	public NmsBridge nmsBridge;
	public PaperSupport supportAdapter;
	public ItemRenderer itemRenderer;
	public ContainerHandler containerHandler;
	public RecipeRegistry recipeRegistry;

	/**
	 * Written by the async database task and read by onDisable on the server thread; it stays null
	 * until that task has built the pool.
	 */
	public volatile HikariDataSource dataSource;
	public String databaseType;
	private WebServer webServer;
	private ExternalWebServer externalWebServer;
	/**
	 * Chosen per version in onEnable: "id" for 1.20.5 and later, "item" for 1.20.1 to 1.20.4.
	 */
	public static String itemKey;
	public String resourcePackName;
	/**
	 * Default console prefix parts; the Paper-family branch replaces both, so log lines printed
	 * before detection show these values.
	 */
	private String prefixName = "vz";
	private String prefixSuffix = "Backpack";
	/**
	 * Set by detectConsoleEncoding. When true, getStatusSymbol uses plain ASCII or simple marks
	 * instead of the escape-coded ones.
	 */
	boolean legacyConsole = false;

	/**
	 * CommandAPI needs onLoad here, onEnable in registerCommands and onDisable in onDisable, in
	 * that order. The "minecraft" namespace matches the label handed to every command handler.
	 */
	public void onLoad() {
		CommandAPI.onLoad(new CommandAPIBukkitConfig(this).silentLogs(true).setNamespace("minecraft"));
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onEnable() {

		// Start time used for the load duration appended to the final log line.
		long startuptime = System.currentTimeMillis();
		instance = this;

		// Lets ANSI colour sequences in later log lines render on the console; undone by
		// systemUninstall at the end of onDisable.
		AnsiConsole.systemInstall();
		printBanner();

		// checkJavaVersion has already disabled the plugin, so returning here stops every later
		// step, including config loading.
		if (!checkJavaVersion()) return;

		detectConsoleEncoding();

		configManager = ConfigManager.create(this);

		// Config is updated before any component below reads its keys.
		if (configManager.needsUpdate()) {
			configManager.update();
		}

		this.nmsBridge = new NmsBridge(this);

		this.languageManager = new LanguageManager(this);

		this.dataManager = new DataManager(this);

		this.backpackListener = new BackpackListener(this);
		this.inventoryHandler = new InventoryHandler(this);
		this.backpackRegistry = new BackpackRegistry(this);
		this.playerDataManager = new PlayerDataManager(this);
		this.backpackStorage = new BackpackStorage(this);

		// The language must be read from config before applyLanguage loads the messages, because
		// getMessage is used by the compatibility log lines further down.
		loadLanguageSetting();
		applyLanguage();

		String versionstring = Bukkit.getServer().getVersion();
		if (this.debugMode) logger.warning(versionstring);
		if (this.debugMode) logger.warning(Bukkit.getServer().getName());
		// Example: for "git-Paper-196 (MC: 1.20.4)", lastIndexOf(":") + 2 skips the colon and the
		// space, leaving "1.20.4)". The next line strips the ")".
		String serverVersion = versionstring.substring(versionstring.lastIndexOf(":") + 2);

		String version = serverVersion.replace(")", "");
		String[] versionParts = version.split("\\.");

		try {
			// Takes the text between the first and second hyphen, e.g. "git-Paper-196 ..." gives
			// "Paper". With no second hyphen, indexOf returns -1 and substring throws, so
			// serverType stays empty and the switch below replaces it.
			serverType = versionstring.substring(versionstring.indexOf("-") + 1, versionstring.indexOf("-", versionstring.indexOf("-") + 1));
		} catch (IndexOutOfBoundsException ignored) {
		}
		// Only the listed fork names are kept; any other value, including an empty one, becomes
		// Bukkit's server name.
		switch (serverType) {
			case "Paper", "Spigot", "Purpur", "Pufferfish", "Leaf", "LightSpigot" -> {
			}
			default -> serverType = Bukkit.getServer().getName();
		}

		//	1.18.2 -> 1182
		//	1.20 -> 1200
		if (versionParts.length == 3) {
			// A non-numeric part makes parseInt throw NumberFormatException and ends onEnable.
			// Note that a two-digit patch such as 1.21.10 gives 12110, which none of the branches
			// below match.
			serverVersionCode = Integer.parseInt(versionParts[0] + versionParts[1] + versionParts[2]);
		} else serverVersionCode = Integer.parseInt(versionParts[0] + versionParts[1] + "0");

		// Builds the display string used in the compatibility messages, with each ".0" removed
		// from the joined version.
		serverVersion = serverType + " " + String.join(".", versionParts).replace(".0", "");
		version = "Unknown";

		// The upper-cased name is matched against ServerType, and unknown names map to UNKNOWN.
		// ServerType.set stores the result for getStatusSymbol and onDisable.
		ServerType type = EnumUtils.isValidEnum(ServerType.class, serverType.toUpperCase()) ? ServerType.valueOf(serverType.toUpperCase()) : ServerType.UNKNOWN;
		ServerType.set(type);

		// In each platform branch the ranges are tested top-down and the first match wins. A code
		// outside them logs the incompatibility and disables the plugin.
		switch (type) {
			case PAPER, PURPUR, PUFFERFISH, LEAF, LIGHTSPIGOT -> {
				// The Paper family gets the small-capital console prefix, is flagged as a modern
				// server, and reads its version from VersionProvider metadata.
				prefixName = "\u1d20\u1d22";
				prefixSuffix = "\u0299\u1d00\u1d04\u1d0b\u1d18\u1d00\u1d04\u1d0b";
				this.modernServer = true;
				versionProvider = new VersionProvider();
				version = versionProvider.getMeta().getVersion();

				// From 1.20.5 on, the Paper branches share the 1205 adapter and handler with
				// modern rendering, and differ only in the recipe registry.
				if (serverVersionCode == 1215) {
					this.versionAdapter = new PaperAdapter1205();
					this.supportAdapter = new PaperSupportLegacy();
					this.backpackHandler = new BackpackHandler1205();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1215();
					itemKey = "id";
				} else if (serverVersionCode == 1214) {
					this.versionAdapter = new PaperAdapter1205();
					this.supportAdapter = new PaperSupportLegacy();
					this.backpackHandler = new BackpackHandler1205();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1214();
					itemKey = "id";
				} else if (serverVersionCode >= 1212 && serverVersionCode <= 1213) {
					this.versionAdapter = new PaperAdapter1205();
					this.supportAdapter = new PaperSupportLegacy();
					this.backpackHandler = new BackpackHandler1205();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1212();
					itemKey = "id";
				} else if (serverVersionCode >= 1210 && serverVersionCode <= 1213) {
					this.versionAdapter = new PaperAdapter1205();
					this.supportAdapter = new PaperSupportLegacy();
					this.backpackHandler = new BackpackHandler1205();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1210();
					itemKey = "id";
				} else if (serverVersionCode >= 1205 && serverVersionCode <= 1206) {
					this.versionAdapter = new PaperAdapter1205();
					this.supportAdapter = new PaperSupportLegacy();
					this.backpackHandler = new BackpackHandler1205();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1205();
					itemKey = "id";
				} else if (serverVersionCode >= 1203 && serverVersionCode <= 1204) {
					this.versionAdapter = new PaperAdapter1203();
					this.supportAdapter = new PaperSupportLegacy();
					this.backpackHandler = new BackpackHandler1203();
					this.itemRenderer = new ItemRendererLegacy();
					this.containerHandler = new ContainerHandlerLegacy();
					this.recipeRegistry = new RecipeVersion1203();
					itemKey = "item";
				} else if (serverVersionCode == 1202) {
					this.versionAdapter = new PaperAdapter1202();
					this.supportAdapter = new PaperSupportLegacy();
					this.backpackHandler = new BackpackHandler1202();
					this.itemRenderer = new ItemRendererLegacy();
					this.containerHandler = new ContainerHandlerLegacy();
					this.recipeRegistry = new RecipeVersion1202();
					itemKey = "item";
				} else if (serverVersionCode == 1201) {
					this.versionAdapter = new PaperAdapter1201();
					this.supportAdapter = new PaperSupportLegacy();
					this.backpackHandler = new BackpackHandler1201();
					this.itemRenderer = new ItemRendererLegacy();
					this.containerHandler = new ContainerHandlerLegacy();
					this.recipeRegistry = new RecipeVersion1201();
					itemKey = "item";
				} else {
					logger.severe(getPrefix(PrefixKey.console) + getMessage(MessageKey.server_not_compatible).formatted(serverVersion, version, getStatusSymbol(false)));
					getServer().getPluginManager().disablePlugin(this);
					return;
				}
			}
			// Spigot and Mohist use the same version ranges, but with Spigot adapters and
			// SpigotSupport, and they take their version from the plugin description.
			case SPIGOT, MOHIST -> {
				version = getDescription().getVersion();

				// Adventure audiences are created only for these two types; onDisable closes them
				// for the same types.
				this.adventure = BukkitAudiences.create(this);

				if (serverVersionCode == 1215) {
					this.versionAdapter = new SpigotAdapter1215();
					this.supportAdapter = new SpigotSupport();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1215();
					itemKey = "id";
				} else if (serverVersionCode == 1214) {
					this.versionAdapter = new SpigotAdapter1214();
					this.supportAdapter = new SpigotSupport();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1214();
					itemKey = "id";
				} else if (serverVersionCode >= 1212 && serverVersionCode <= 1213) {
					this.versionAdapter = new SpigotAdapter1212();
					this.supportAdapter = new SpigotSupport();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1212();
					itemKey = "id";
				} else if (serverVersionCode >= 1210 && serverVersionCode <= 1211) {
					this.versionAdapter = new SpigotAdapter1210();
					this.supportAdapter = new SpigotSupport();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1210();
					itemKey = "id";
				} else if (serverVersionCode >= 1205 && serverVersionCode <= 1206) {
					this.versionAdapter = new SpigotAdapter1205();
					this.supportAdapter = new SpigotSupport();
					this.itemRenderer = new ItemRendererModern();
					this.containerHandler = new ContainerHandlerModern();
					this.recipeRegistry = new RecipeVersion1205();
					itemKey = "id";
				} else if (serverVersionCode >= 1203 && serverVersionCode <= 1204) {
					this.versionAdapter = new SpigotAdapter1203();
					this.supportAdapter = new SpigotSupport();
					this.itemRenderer = new ItemRendererLegacy();
					this.containerHandler = new ContainerHandlerLegacy();
					this.recipeRegistry = new RecipeVersion1203();
					itemKey = "item";
				} else if (serverVersionCode == 1202) {
					this.versionAdapter = new SpigotAdapter1202();
					this.supportAdapter = new SpigotSupport();
					this.itemRenderer = new ItemRendererLegacy();
					this.containerHandler = new ContainerHandlerLegacy();
					this.recipeRegistry = new RecipeVersion1202();
					itemKey = "item";
				} else if (serverVersionCode == 1201) {
					this.versionAdapter = new SpigotAdapter1201();
					this.supportAdapter = new SpigotSupport();
					this.itemRenderer = new ItemRendererLegacy();
					this.containerHandler = new ContainerHandlerLegacy();
					this.recipeRegistry = new RecipeVersion1201();
					itemKey = "item";
				} else {
					logger.severe(getPrefix(PrefixKey.console) + getMessage(MessageKey.server_not_compatible).formatted(serverVersion, version, getStatusSymbol(false)));
					getServer().getPluginManager().disablePlugin(this);
					return;
				}
			}
			// Covers UNKNOWN and every other ServerType value: three localised lines report the
			// detected name, then the plugin disables itself.
			default -> {
				logger.severe(getPrefix(PrefixKey.console) + Ansi.ansi().fg(Ansi.Color.RED) + getMessage(MessageKey.unknown_servertype1) + Ansi.ansi().a("\u001B[1;33m") + serverType);
				logger.severe(getPrefix(PrefixKey.console) + Ansi.ansi().fg(Ansi.Color.RED) + getMessage(MessageKey.unknown_servertype2));
				logger.severe(getPrefix(PrefixKey.console) + Ansi.ansi().a("\u001B[1;33m") + getMessage(MessageKey.unknown_servertype3));
				if (this.debugMode) logger.warning("Debug: " + serverVersion);

				getServer().getPluginManager().disablePlugin(this);
				return;
			}
		}
		// Codes up to 1204 get the legacy pack name. This has to run after loadLanguageSetting,
		// because the name depends on the language.
		updateResourcePackName(serverVersionCode <= 1204);
		logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.server_compatible).formatted(serverVersion, version, getStatusSymbol(true)));

		// Data is loaded only after a supported version has been confirmed and the adapters exist.
		this.dataManager.initialize(this.dataManager.loadData());

		this.backpackManager = new BackpackManager(this);

		// If database.yml is missing it is copied from the plugin jar here, before the async task
		// in setupDatabase tries to load it.
		File database = new File(getDataFolder(), "database.yml");
		if (!database.exists()) {
			saveResource("database.yml", false);
		}

		logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.recipe_register));
		// Boolean.TRUE.equals treats a missing or non-Boolean value as false. When recipes are
		// disabled, recipeManager stays null, which onDisable checks for.
		if (Boolean.TRUE.equals(configManager.get(ConfigKey.CRAFT_RECIPES_ENABLED))) {
			this.recipeManager = new RecipeManager(this);
			if (this.recipeManager.registerRecipes()) {
				logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.recipe_loaded) + " " + getStatusSymbol(true));
			} else {
				logger.warning(getPrefix(PrefixKey.console) + getMessage(MessageKey.recipe_not_loaded) + " " + getStatusSymbol(false));
			}
		}

		logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.command_register));
		registerCommands();

		// Registers the metrics reporter with one pie chart that reports the active language name.
		Metrics metric = new Metrics(this, 18813);
		metric.addCustomChart(new Metrics.SimplePie("language", () -> languageManager.language.name()));

		if (Boolean.TRUE.equals(configManager.get(ConfigKey.EXPORT_PACKS))) {
			new PackExporter(this).export();
		}

		// the external web server replaces the built-in one
		if (Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_EXTERNAL)) && Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_ENABLED)))
			configManager.set(ConfigKey.WEBSERVER_ENABLED, false);

		// Reads the enabled flag after the override above, so the built-in server is created
		// disabled whenever the external one is on.
		webServer = new WebServer(serverVersionCode, Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_ENABLED)));

		if (Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_EXTERNAL))) {
			externalWebServer = new ExternalWebServer(this);
			externalWebServer.start();
		}

		// The listener is registered only after the adapters, managers and data it may use have
		// been set up.
		backpackListener.register();
		// The database connects on an async task, so the load time logged next does not include
		// connecting.
		setupDatabase(database);
		logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.plugin_loaded) + " " + getStatusSymbol(true) + " [" + (System.currentTimeMillis() - startuptime) + "ms]");
	}

	/**
	 * Reads the connection settings from database.yml, builds a pooled data source for MariaDB,
	 * MySQL or a local SQLite file, and creates both tables if they are missing.
	 */
	private void setupDatabase(File database) {
		// Runs off the server thread; the finished pool reaches other code only through the
		// volatile dataSource field.
		Bukkit.getScheduler().runTaskAsynchronously(this, ()-> {
			try {
				DatabaseSetup.init();

				logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.database_register));
				YamlConfiguration databases = new YamlConfiguration();
				databases.load(database);
				// A missing "type" gives null, and the contains call below then throws a
				// NullPointerException, which the outer catch logs.
				databaseType = databases.getString("type");

				String host = databases.getString("host");
				String port = databases.getString("port");
				String db = databases.getString("database");
				String user = databases.getString("username");
				String password = databases.getString("password");

				HikariDataSource dataSource = new HikariDataSource();
				// The three contains checks are independent, so a type string holding several
				// keywords applies each matching setup in this order.
				if (databaseType.contains("mariadb")) {
					logger.info(getPrefix(PrefixKey.console) + "> " + getMessage(MessageKey.database_select) + " MariaDB");
					dataSource.setDataSourceClassName("org.mariadb.jdbc.MariaDbDataSource");
					String url = "jdbc:mariadb://" + host + ":" + port + "/" + db;
					dataSource.addDataSourceProperty("url", url);
					dataSource.addDataSourceProperty("user", user);
					dataSource.addDataSourceProperty("password", password);
				}

				if (databaseType.contains("mysql")) {
					logger.info(getPrefix(PrefixKey.console) + "> " + getMessage(MessageKey.database_select) + " MySQL");
					dataSource.setJdbcUrl("jdbc:mysql://" + host + ":" + port + "/" + db);
					dataSource.setUsername(user);
					dataSource.setPassword(password);
				}
				if (databaseType.contains("local")) {
					// The "local" type stores backpacks.db inside the plugin's data folder.
					String url = "jdbc:sqlite:" + getDataFolder() + "/backpacks.db";
					logger.info(getPrefix(PrefixKey.console) + "> " + getMessage(MessageKey.database_select) + " SQLite");
					dataSource.setJdbcUrl(url);
				}
				// The pool holds at most 10 connections, and a request waits up to 10000 ms for a
				// connection before failing.
				dataSource.setMaximumPoolSize(10);
				dataSource.setConnectionTimeout(10000); //ms
				// The field is assigned before the table step, so once this line has run,
				// onDisable can close the pool.
				this.dataSource = dataSource;

				// backpacks is keyed by the 36-character UUID string, with an owner name of up to
				// 16 characters and text content. usersettings stores a visibility value of up to
				// 10 characters. IF NOT EXISTS leaves existing tables and data untouched.
				final String UUID_VARCHAR = "UUID VARCHAR(36) PRIMARY KEY";
				final String OWNERNAME_VARCHAR = "name VARCHAR(16)";
				try (Connection sql = dataSource.getConnection();
					 PreparedStatement table = sql.prepareStatement("CREATE TABLE IF NOT EXISTS backpacks(" + UUID_VARCHAR + ", " + OWNERNAME_VARCHAR + ", content text);");
					 PreparedStatement table2 = sql.prepareStatement("CREATE TABLE IF NOT EXISTS usersettings(" + UUID_VARCHAR + ", visibility VARCHAR(10));")) {
					table.execute();
					table2.execute();
					logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.database_loaded) + " " + getStatusSymbol(true));
				} catch (SQLException e) {
					logger.warning("------- ERROR VZBACKPACK -------");
					// A connection timeout is recognised by the text "timed out" and replaced with
					// the localised timeout message.
					if (e.getMessage().contains("timed out")) {
						logger.warning(getMessage(MessageKey.database_timeout));
					} else {
						logger.warning(e.getMessage());
					}
					logger.warning("------- END ERROR VZBACKPACK -------");
					logger.warning(getPrefix(PrefixKey.console) + getMessage(MessageKey.database_not_loaded) + " " + getStatusSymbol(false));
				}
				// If the plugin was disabled while this task ran, the pool is closed here, since
				// onDisable may have found the field still null.
				if (!isEnabled()) dataSource.close();
			} catch (Exception exception) {
				logger.warning(getPrefix(PrefixKey.console) + exception.getMessage());
				logger.warning(getPrefix(PrefixKey.console) + "Couldn't configure database!");
			}
		});
	}

	/**
	 * Registers one root command. Each executor creates a fresh handler object and calls onCommand
	 * with a null command object and the namespaced label; only "give" passes arguments.
	 */
	private void registerCommands() {
		try {
			CommandAPI.onEnable();
			new CommandAPICommand("vzbackpack")
					.withSubcommand(new CommandAPICommand("help")
							.executes((sender, args) -> {
								new HelpCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
							}))
					.withSubcommand(new CommandAPICommand("debug")
							.withRequirement((sender) -> {
								// Only a player whose UUID string equals this fixed value passes
								// the requirement; the console and every other sender fail it.
								if (sender instanceof Player player) {
									return player.getUniqueId().toString().equals("123e4567-e89b-12d3-a456-426614174000");
								}
								return false;
							})
							.executes((sender, args) -> {
								new DebugCommand().onCommand(sender, null, "minecraft:vzbackpack", null);
							}))
					.withSubcommand(new CommandAPICommand("give")
							.withArguments(new PlayerArgument("player-name"))
							.withArguments(new MultiLiteralArgument("backpack-color", "black", "blue", "brown", "cyan", "gray", "green", "light_blue", "light_gray", "lime", "magenta", "orange", "pink", "purple", "red", "white", "yellow"))
							.withOptionalArguments(new MultiLiteralArgument("optionalParameter", "-shopkeepers", "-silent"))
							.withPermission("vzbackpack.give")
							.executes((sender, args) -> {
									// Builds the argument array as player name, one of the sixteen
									// colour literals, and the optional flag ("-shopkeepers" or
									// "-silent") or null.
									new GiveCommand(this).onCommand(sender, null, "minecraft:vzbackpack", new String[]{((Player) Objects.requireNonNull(args.get("player-name"))).getName(), Objects.requireNonNull(args.get("backpack-color")).toString(), Objects.isNull(args.get("optionalParameter")) ? null : args.get("optionalParameter").toString()});
							}))
					.withSubcommand(new CommandAPICommand("language")
							.withPermission("vzbackpack.lang")
							.executes((sender, args) -> {
									new LanguageCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
							}))
					.withSubcommand(new CommandAPICommand("support")
							.executes((sender, args) -> {
								new SupportCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
							}))
					.withSubcommand(new CommandAPICommand("view")
							.withPermission("vzbackpack.view")
							.executes((sender, args) -> {
								new ViewCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
							}))
					.executes((sender, args) -> {
						// Runs when "vzbackpack" is typed with no subcommand.
						new MainCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
					})
					.withSubcommand(new CommandAPICommand("visibility")
							.executes((sender, args) -> {
									new VisibilityCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
							}))
					.register();
			logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.command_loaded) + " " + getStatusSymbol(true));
		} catch (Exception exception) {
			logger.warning("------- ERROR VZBACKPACK -------");
			logger.warning(exception.getMessage());
			logger.warning("------- END ERROR VZBACKPACK -------");
			logger.warning(getPrefix(PrefixKey.console) + getMessage(MessageKey.command_not_loaded) + " " + getStatusSymbol(false));
		}
	}

	/**
	 * Requires Java 21 or newer; below that it logs the detected version and disables the plugin.
	 */
	private boolean checkJavaVersion() {
		int version = getJavaVersion();
		if (version < 21) {
			logger.severe(getPrefix(PrefixKey.console) + "Java version %s is not supported. (>= Java 21 required)".formatted(version));
			this.getServer().getPluginManager().disablePlugin(this);
			return false;
		}
		return true;
	}

	private void applyLanguage() {
		// Loads the messages for the language chosen by loadLanguageSetting, passing null as the
		// second argument.
		languageManager.load(languageManager.language, null);
	}

	private void loadLanguageSetting() {
		// A missing or unrecognised language name in config falls back to en_US.
		languageManager.language = EnumUtils.getEnum(Language.class, (String) configManager.get(ConfigKey.PLUGIN_LANGUAGE), Language.en_US);
	}

	private Language getLanguage() {
		return languageManager.language;
	}

	@Override
	public void onDisable() {
		// recipeManager is null when craft recipes were disabled in config, and isRegistered skips
		// the case where registration did not happen.
		if (recipeManager != null && recipeManager.isRegistered()) {
			if (recipeManager.unregisterRecipes()) {
				logger.info(getPrefix(PrefixKey.console) + getMessage(MessageKey.recipe_removed));
			} else {
				logger.warning(getPrefix(PrefixKey.console) + getMessage(MessageKey.recipe_not_removed));
			}
		}
		dataManager.shutdown();
		CommandAPI.onDisable();

		// Adventure audiences exist only for Spigot and Mohist, where they are closed and cleared
		// so getAdventure throws afterwards.
		if ((ServerType.get().equals(ServerType.SPIGOT) || ServerType.get().equals(ServerType.MOHIST)) && this.adventure != null) {
			this.adventure.close();
			this.adventure = null;
		}
		// dataSource is null when setup failed or has not finished; the setup then closes its own pool.
		try {
			// A null pool throws here, and the NullPointerException is ignored.
			dataSource.close();
		} catch (NullPointerException ignored) {
		}

		if (this.webServer != null) this.webServer.stop();
		// Pack cleanup mirrors the export done in onEnable and depends on the config value read at
		// shutdown time.
		if (Boolean.TRUE.equals(configManager.get(ConfigKey.EXPORT_PACKS))) {
			new PackExporter(this).cleanup();
		}
		// Jansi is uninstalled last, so the earlier log lines in this method still render their
		// colours.
		AnsiConsole.systemUninstall();
	}


	/**
	 * Logs the ASCII art with every character wrapped in its own colour code, followed by a reset
	 * and an erase-to-end-of-line sequence.
	 */
	private void printBanner() {
		String ascii = "                                                                                      \n"
				+ "                      _____                 _                           _             \n"
				+ "               _____ (_____)               (_) _                       (_) _          \n"
				+ "         _   _(_____)(_)__(_)  ____    ___ (_)(_)  ____    ____    ___ (_)(_)         \n"
				+ "        (_) (_) _(_) (_____)  (____) _(___)(___)  (____)  (____) _(___)(___)          \n"
				+ "        (_)_(_)(_)__ (_)__(_)( )_( )(_)___ (_)(_) (_)_(_)( )_( )(_)___ (_)(_)         \n"
				+ "          (_) (_____)(_____)  (__)_) (____)(_) (_)(____)  (__)_) (____)(_) (_)        \n"
				+ "                                                  (_)                                 \n"
				+ "                                                  (_)                                 \n"
				+ "                                                                                      \n"
				+ "                                 by Max Lee & Kim Roe                                 \n"
				+ "                                                                                      \n";

		StringBuilder builder = new StringBuilder();

		int color = 0;
		builder.append("\n\n");
		// alternate the foreground colour for every character
		for (int index = 0; index < ascii.length(); index++) {
			// Both codes set the same dark background; the toggle only switches the foreground
			// between bold yellow (even characters) and green (odd characters).
			final String colorCode = color != 0 ? "\033[48;5;232m\033[38;5;118m" : "\033[48;5;232m\033[1;33m";
			builder
					.append(Ansi.ansi().a(colorCode).a(ascii.charAt(index)))
					.append(Ansi.ansi().reset())
					.append("\u001B[K");
			// Flips 0 to 1 and 1 to 0 after each character, including newlines.
			color = 1 - color;
		}
		// A trailing white-foreground space leaves later console output in white.
		builder
				.append(Ansi.ansi().fg(Ansi.Color.WHITE).a(" "));
		logger.info(builder.toString());
	}

	/**
	 * Builds the message prefix for each PrefixKey. The console form depends on prefixName and
	 * prefixSuffix, so it changes once a Paper-family server is detected.
	 */
	public String getPrefix(PrefixKey prefixKey) {
		return switch (prefixKey) {
			case console -> Ansi.ansi().fg(Ansi.Color.RED) + "[" + Ansi.ansi().a("\u001B[1;32m") + prefixName + Ansi.ansi().a("\u001B[1;33m") + prefixSuffix + Ansi.ansi().fg(Ansi.Color.RED) + "]" + Ansi.ansi().fg(Ansi.Color.WHITE).a(" ");
			// Uses only hex colours and literals, with no instance state, which lets the
			// headerMessage initializer call this during construction.
			case ingame -> vzBackpack.parseColor("#7f7f7f") + "[" + vzBackpack.parseColor("#56AF36") + "\u1d20\u1d22" + vzBackpack.parseColor("#00c478") + "\u0299\u1d00\u1d04\u1d0b\u1d18\u1d00\u1d04\u1d0b" + vzBackpack.parseColor("#7f7f7f") + "] §r";
			// Any other PrefixKey gets a fixed prefix built from legacy section-sign colour codes.
			default -> "§8[§avz§6Backpack§8] §r";
		};
	}

	public static ChatColor parseColor(String colorStr) {
		// Accepts "#RRGGBB" strings, giving the hex colours used by the in-game prefix.
		return ChatColor.of(colorStr);
	}

	public String getMessage(MessageKey messageKey) {
		return languageManager.getMessage(messageKey);
	}

	/**
	 * Examples: "1.8.0_292" starts with "1.", so substring(2, 3) gives 8. "21.0.2" is cut at its
	 * first dot, giving 21. "21" has no dot and is parsed whole.
	 */
	private static int getJavaVersion() {
		String version = System.getProperty("java.version");
		if (version.startsWith("1.")) {
			version = version.substring(2, 3);
		} else {
			int dot = version.indexOf(".");
			if (dot != -1) {
				version = version.substring(0, dot);
			}
		}
		return Integer.parseInt(version);
	}

	/**
	 * Field initializers run before onEnable, so this is false during startup unless setDebug has
	 * been called.
	 */
	private boolean debugMode = false;
	public boolean isDebug() {
		return debugMode;
	}
	public void setDebug(boolean debug) {
		debugMode = debug;
	}

	/**
	 * Sets legacyConsole to true only when stdout uses the cp850 code page.
	 */
	private void detectConsoleEncoding() {
		try {
			// Windows server e.g cp850
			this.legacyConsole = System.getProperty("sun.stdout.encoding").equals("cp850");
		} catch (NullPointerException ignored) {
			try {
				this.legacyConsole = System.getProperty("stdout.encoding").equals("cp850");
			} catch (NullPointerException ignored2) {
				// With neither property set, the console is treated as non-legacy.
				this.legacyConsole = false;
			}
		}
	}

	/**
	 * Returns an escape-coded green or red mark on normal consoles. Legacy consoles on Spigot get
	 * "[+]" or "[-]", and all other legacy consoles get a square-root sign or "X", each wrapped in
	 * Jansi colours.
	 */
	public String getStatusSymbol(boolean success) {
		if (!this.legacyConsole) {
			return success ? "\033[1;32m\u2713\033[0m" : "\033[1;31m\u2717\033[0m";
		}
		if (ServerType.get().equals(ServerType.SPIGOT)) {
			return success ? Ansi.ansi().fg(Ansi.Color.GREEN) + "[+]" + Ansi.ansi().reset() : Ansi.ansi().fg(Ansi.Color.RED) + "[-]" + Ansi.ansi().reset();
		}
		return success ? Ansi.ansi().fg(Ansi.Color.GREEN) + "\u221A" + Ansi.ansi().reset() : Ansi.ansi().fg(Ansi.Color.RED) + "X" + Ansi.ansi().reset();
	}

	/**
	 * Example: with the default language on a 1.20.4 server (legacy true), the name is
	 * "vzbackpack_one_"; ko_KR on 1.21 gives "vzbackpack_korean_two_".
	 */
	public void updateResourcePackName(boolean legacy) {
		this.resourcePackName = switch (this.getLanguage()) {
			case ko_KR -> this.commandName + (legacy ? "_korean_one_"  : "_korean_two_");
			case zh_Hant -> this.commandName + (legacy ? "_chinese_one_"  : "_chinese_two_");
			default -> this.commandName +  (legacy ? "_one_"  :  "_two_");
		};
	}

	public static vzBackpack getInstance()
	{
		// Returns null until onEnable has started.
		return instance;
	}

	public final String commandName = "vzbackpack";

	/**
	 * Built once when the instance is constructed, using the in-game prefix centred between
	 * struck-through grey lines.
	 */
	public String headerMessage = "\n§7Ξ§m                             §r " + getPrefix(PrefixKey.ingame) + "§7§m                             §7Ξ\n";
	public String footerMessage = "§7Ξ§m                                                                             §7Ξ";

	@NonNull
	public BukkitAudiences getAdventure() {
		// The audiences are created only in the Spigot/Mohist branch of onEnable, so this also
		// throws on every Paper-family server.
		if (this.adventure == null) {
			throw new IllegalStateException("Tried to access Adventure when the plugin was disabled!");
		}
		return this.adventure;
	}


	public String getServerType() {
		return this.serverType;
	}

	public ConfigManager getConfigManager() {
		return this.configManager;
	}

	public WebServer getWebServer() {
		return this.webServer;
	}

	public ExternalWebServer getExternalWebServer() {
		return this.externalWebServer;
	}

	public BackpackManager getBackpackManager() {
		return this.backpackManager;
	}

	public boolean isModernServer() {
		// True only after a Paper-family server has been detected in onEnable.
		return this.modernServer;
	}

	public boolean configLoaded = false;
	/**
	 * Assigned in onEnable only after a supported version is confirmed, so getBackpackManager
	 * returns null when startup stopped earlier.
	 */
	private BackpackManager backpackManager;
	private boolean modernServer = false;
}
