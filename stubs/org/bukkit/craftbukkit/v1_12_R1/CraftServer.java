// Stands in for a Minecraft 1.12 server: runs the plugin, with joins and commands from its input.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer {
  public final Set<String> enabled = new HashSet<>(Arrays.asList("PlaceholderAPI"));
  public final Map<String, Command> commands = new HashMap<>();
  public final CommandSender console = message -> System.out.println(message.replaceAll("§.", ""));
  public final YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
  public final File folder;
  final List<Listener> listeners = new ArrayList<>();
  
  public CraftServer(File folder) {
    this.folder = folder;
    Bukkit.server = this;
  }
  
  public static void main(String[] args) throws Exception {
    new CraftServer(new File(args.length > 0 ? args[0] : "plugins")).start(new InputStreamReader(System.in));
  }
  
  public void start(Reader input) throws Exception {
    for (String name : description.getConfigurationSection("commands").getKeys(false)) {
      commands.put(name, new Command(description.getString("commands." + name + ".usage")));
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
    enabled.add(description.getString("name"));
    plugin.onEnable();
    BufferedReader lines = new BufferedReader(input);
    for (String line; (line = lines.readLine()) != null;) {
      String[] words = line.split(" ");
      if (words[0].equals("join")) {
        Player player = new Player(words[1]);
        for (Listener listener : listeners) {
          // Every @EventHandler method gets the join event here, whatever its parameter type,
          // unlike Bukkit, which calls only handlers for that event class.
          for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent(player));
          }
        }
      } else {
        Command command = commands.get(words[1]);
        CommandSender sender = words[0].equals("console") ? console : new Player(words[0]);
        if (!command.executor.onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length))) sender.sendMessage(command.usage);
      }
    }
    disablePlugin(plugin);
  }
  
  public boolean isPluginEnabled(String name) { return enabled.contains(name); }
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
  /**
   * This stub ignores its argument and disables by the plugin.yml name.
   */
  public void disablePlugin(JavaPlugin plugin) { if (enabled.remove(description.getString("name"))) plugin.onDisable(); }
}
