// Stand-in for Bukkit: only what vzBackpack calls; main is the console host.
package org.bukkit;

import dev.jorel.commandapi.CommandAPICommand;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;

/** runTask runs at once, as on the main thread; async tasks run in order on one thread. */
public class Server implements BukkitScheduler {
	private final String version = System.getProperty("server.version", "git-Paper-1 (MC: 1.21.4)"), name = System.getProperty("server.name", "Paper");
	private final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
	public final Map<String, CommandAPICommand> commands = new HashMap<>();
	private final ExecutorService async = Executors.newSingleThreadExecutor();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { print(message); }
		public boolean hasPermission(String permission) { return true; }
		public String getName() { return "CONSOLE"; }
	};
	private Plugin plugin;

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server();
		server.load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine() && server.console(in.nextLine())) ;
		server.stop();
		System.exit(0);
	}

	public void load() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		plugin = (Plugin) Class.forName(new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")).getMain()).getConstructor().newInstance();
		plugin.onLoad();
		pluginManager.enablePlugin(plugin);
	}

	/** Keeps each player's inventory for the next start, as a server does. */
	public void stop() throws Exception {
		pluginManager.disablePlugin(plugin);
		async.shutdown();
		new File("world").mkdir();
		for (Player player : players.values()) try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(player)))) {
			out.writeObject(player.getInventory().getContents());
		}
		players.clear();
	}

	private static File file(Player player) { return new File("world", player.getUniqueId() + ".dat"); }
	public static void print(String message) { System.out.println(message.replaceAll("§.", "")); }

	/** Runs one console line after the queued async tasks; false after stop. */
	public boolean console(String line) throws Exception {
		async.submit(() -> {}).get();
		String[] words = line.trim().split(" +");
		Player player = players.get(words.length > 1 ? words[1] : "");
		try {
			switch (words[0]) {
				case "join" -> {
					player = new Player(words[1], words.length > 2 ? UUID.fromString(words[2]) : UUID.nameUUIDFromBytes(words[1].getBytes()));
					if (file(player).exists()) try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(player)))) {
						player.getInventory().setContents((ItemStack[]) in.readObject());
					}
					players.put(words[1], player);
					pluginManager.callEvent(new PlayerJoinEvent(player));
				}
				case "op" -> player.op = true;
				case "use" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(words.length > 2 ? Integer.parseInt(words[2]) : 0)));
				case "put" -> player.getOpenInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4])));
				case "click" -> {
					InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory());
					pluginManager.callEvent(click);
					int slot = Integer.parseInt(words[2]);
					if (!click.isCancelled() && player.getInventory().addItem(click.getInventory().getItem(slot))) click.getInventory().setItem(slot, null);
				}
				case "close" -> player.closeInventory();
				case "inv" -> player.sendMessage(player.getInventory() + "\nopen: " + player.getOpenInventory());
				case "recipes" -> recipes.values().forEach(recipe -> print(recipe.toString()));
				case "stop" -> {
					stop();
					return false;
				}
				default -> {
					Player sender = players.get(words[0].replace(":", ""));
					dispatchCommand(sender != null ? sender : console, sender != null ? line.substring(line.indexOf(": ") + 2) : line);
				}
			}
		} catch (Exception e) {
			System.out.println("Cannot run '" + line + "': " + e);
		}
		return true;
	}

	/**
	 * Returns nothing, where Bukkit's dispatchCommand returns whether a command was found.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		if (commands.containsKey(words[0])) commands.get(words[0]).run(sender, words, 1);
		else sender.sendMessage("Unknown command: " + words[0]);
	}

	/**
	 * Both scheduling methods return null, where Bukkit returns the scheduled BukkitTask.
	 */
	public BukkitTask runTask(Plugin plugin, Runnable task) { task.run(); return null; }
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { async.execute(task); return null; }
	public String getVersion() { return version; }
	public String getName() { return name; }
	public PluginManager getPluginManager() { return pluginManager; }
}
