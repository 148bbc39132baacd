// Stand-in for the Minecraft server: loads a plugin, then takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Here Server is a class, with load, player, chat and main added; in Bukkit, Server is an
 * interface with none of these.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		new File("plugins").mkdir();
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(this, description);
		return plugin;
	}

	public Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, world));
	}

	public PlayerChatEvent chat(Player player, String message) {
		PlayerChatEvent event = new PlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			System.out.println("<" + player.name + "> " + message);
		return event;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		URL[] jar = { new File(args[0]).toURI().toURL() };
		JavaPlugin plugin = server.load(new URLClassLoader(jar, Server.class.getClassLoader()));
		plugin.onEnable();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.split(" ");
			int colon = line.indexOf(": ");
			if (words[0].equals("op") && words.length == 2)
				server.player(words[1]).op = true;
			else if (words[0].equals("perm") && words.length == 3)
				server.player(words[1]).permissions.add(words[2]);
			else if (colon > 0)
				server.chat(server.player(line.substring(0, colon)), line.substring(colon + 2));
		}
		plugin.onDisable();
	}
}
