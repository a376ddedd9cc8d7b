/*
 * Bukkit plugin entry point that reads the server's CraftBukkit version suffix, records whether
 * PlaceholderAPI is present, registers the updates command and the join listener, and writes a
 * default config. The suffix stored in ver at enable time drives all later dispatch: openBook
 * picks the class that matches ver and calls its openBook, showAll or welcome method, depending on
 * the mode. On each join the config is reread, and the player gets the welcome book if there is no
 * players entry for their name, otherwise the normal book. The static papi flag is read by
 * PapiUtil.
 */
package shk.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Updatesbook extends JavaPlugin implements Listener {
  
  /**
   * Last package segment of the server class, such as v1_12_R1. It is set in onEnable and read by
   * openBook, so openBook must not run before onEnable.
   */
  String ver;
  
  public static String version;
  
  /**
   * Set to true in onEnable only when PlaceholderAPI is enabled at that moment, and never reset to
   * false here.
   */
  public static boolean papi = false;
  
  public void onEnable() {
    
    version = getDescription().getVersion();
    
    // Rereads the description version at once and then every 1728000 ticks. At 20 ticks per second
    // that is 86400 seconds, about once a day.
    new BukkitRunnable()
    {
      public void run() {
        version = getDescription().getVersion();
      }
    }.runTaskTimer(this, 0L, 1728000L);
    
    updater.getLastUpdate();
    
    if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
      papi = true;
    } else {
      Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §cPlaceholderAPI not found. Placeholders won't work.");
    }
    
    // For a server class in package org.bukkit.craftbukkit.v1_12_R1, lastIndexOf('.') + 1 skips
    // past the final dot, so ver becomes v1_12_R1.
    String packageName = getServer().getClass().getPackage().getName();
    
    this.ver = packageName.substring(packageName.lastIndexOf('.') + 1);
    
    // getCommand returns null when updates is not declared in plugin.yml, and this line would then
    // throw.
    getCommand("updates").setExecutor(new Cmds(this));
    Bukkit.getPluginManager().registerEvents(this, this);
    
    Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fHi! We are loading data to work properly. It is not long.");
    String str;
    // Each case matches the hash of ver and then confirms it with equals. A listed version string
    // does nothing here. A different string with the same hash, or any unlisted version, logs a
    // message and disables the plugin. In either case onEnable keeps running afterwards, and the
    // command and listener are already registered by then.
    switch ((str = this.ver).hashCode()) {
    case -1497224837: 
      if (!str.equals("v1_10_R1")) {
        Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fThis version doesn't have support. Please use 1.8R3 - 1.13. The plugin disabled.");
        Bukkit.getPluginManager().disablePlugin(this);
      }
      break;
    case -1497195046: 
      if (!str.equals("v1_11_R1")) {
        Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fThis version doesn't have support. Please use 1.8R3 - 1.13. The plugin disabled.");
        Bukkit.getPluginManager().disablePlugin(this);
      }
      break;
    case -1497165255: 
      if (!str.equals("v1_12_R1")) {
        Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fThis version doesn't have support. Please use 1.8R3 - 1.13. The plugin disabled.");
        Bukkit.getPluginManager().disablePlugin(this);
      }
      break;
    case -1497135464: 
      if (!str.equals("v1_13_R1")) {
        Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fThis version doesn't have support. Please use 1.8R3 - 1.13. The plugin disabled.");
        Bukkit.getPluginManager().disablePlugin(this);
      }
      break;
    case -1156422964: 
      if (!str.equals("v1_8_R3")) {
        Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fThis version doesn't have support. Please use 1.8R3 - 1.13. The plugin disabled.");
        Bukkit.getPluginManager().disablePlugin(this);
      }
      break;
    case -1156393175: 
      if (!str.equals("v1_9_R1")) {
        Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fThis version doesn't have support. Please use 1.8R3 - 1.13. The plugin disabled.");
        Bukkit.getPluginManager().disablePlugin(this);
      }
      break;
    case -1156393174: 
      if (!str.equals("v1_9_R2")) {
        Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fThis version doesn't have support. Please use 1.8R3 - 1.13. The plugin disabled.");
        Bukkit.getPluginManager().disablePlugin(this);
      }
      break;
    default:
      Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fThis version doesn't have support. Please use 1.8R3 - 1.13. The plugin disabled.");
      Bukkit.getPluginManager().disablePlugin(this);
      break;
    }
    Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fIf you have any problems please contact me on Spigot: @exampledev");
    // Copies the bundled config.yml only when no file exists yet, so an existing config file is
    // left as it is.
    File config = new File(getDataFolder() + File.separator + "config.yml");
    if (!config.exists())
    {
      getConfig().options().copyDefaults(true);
      saveDefaultConfig();
    }
    Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook]§f Everything should be fine. Have a great day!");
  }
  
  public void onDisable() {
    Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fBye :O");
  }
  
  /**
   * Mode 0 calls openBook, mode 1 calls showAll and mode 2 calls welcome on the class matching
   * ver. Any other mode, or a ver with no matching case, does nothing. The three blocks are
   * separate ifs, so at most one of them runs for a given mode.
   */
  public void openBook(Player p, byte mode) {
    if (mode == 0) {
      String str;
      switch ((str = this.ver).hashCode()) {
      case -1497224837: 
        if (!str.equals("v1_10_R1")) 
          break;
        V10.openBook(p, this); break;
      case -1497195046: 
        if (!str.equals("v1_11_R1")) 
          break;
        V11.openBook(p, this); break;
      case -1497165255: 
        if (!str.equals("v1_12_R1"))
          break;
        V12.openBook(p, this); break;
      case -1497135464: 
        if (!str.equals("v1_13_R1")) {
          break;
        }
        V13.openBook(p, this); break;
      case -1156422964: 
        if (!str.equals("v1_8_R3")) {
          break;
        }
        V8.openBook(p, this); break;
      case -1156393175: 
        if (!str.equals("v1_9_R1"))
          break;
        V9R1.openBook(p, this); break;
      case -1156393174: 
        if (!str.equals("v1_9_R2"))
          break;
        V9R2.openBook(p, this);
        break;
      }
    }
    if (mode == 1) {
      String str;
      switch ((str = this.ver).hashCode()) {
      case -1497224837: 
        if (!str.equals("v1_10_R1")) 
          break;
        V10.showAll(p, this); break;
      case -1497195046: 
        if (!str.equals("v1_11_R1")) 
          break;
        V11.showAll(p, this); break;
      case -1497165255: 
        if (!str.equals("v1_12_R1"))
          break;
        V12.showAll(p, this); break;
      case -1497135464: 
        if (!str.equals("v1_13_R1")) {
          break;
        }
        V13.showAll(p, this); break;
      case -1156422964: 
        if (!str.equals("v1_8_R3")) {
          break;
        }
        V8.showAll(p, this); break;
      case -1156393175: 
        if (!str.equals("v1_9_R1"))
          break;
        V9R1.showAll(p, this); break;
      case -1156393174: 
        if (!str.equals("v1_9_R2"))
          break;
        V9R2.showAll(p, this);
        break;
      }
    }
    if (mode == 2) {
      String str;
      switch ((str = this.ver).hashCode()) {
      case -1497224837: 
        if (!str.equals("v1_10_R1")) 
          break;
        V10.welcome(p, this); break;
      case -1497195046: 
        if (!str.equals("v1_11_R1")) 
          break;
        V11.welcome(p, this); break;
      case -1497165255: 
        if (!str.equals("v1_12_R1"))
          break;
        V12.welcome(p, this); break;
      case -1497135464: 
        if (!str.equals("v1_13_R1")) {
          break;
        }
        V13.welcome(p, this); break;
      case -1156422964: 
        if (!str.equals("v1_8_R3")) {
          break;
        }
        V8.welcome(p, this); break;
      case -1156393175: 
        if (!str.equals("v1_9_R1"))
          break;
        V9R1.welcome(p, this); break;
      case -1156393174: 
        if (!str.equals("v1_9_R2"))
          break;
        V9R2.welcome(p, this);
        break;
      }
    }
  }
  
  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    // Rereads config.yml from disk on every join, so changes made since enable are seen. The
    // players key is looked up by player name, not by UUID.
    reloadConfig();
    if (!getConfig().contains("players." + e.getPlayer().getName())) {
      // A missing key sends the player the welcome book (mode 2) after 10 ticks, half a second at
      // 20 ticks per second. Otherwise mode 0 opens after the same delay. Both tasks run on the
      // main thread and use the Player captured from the event.
      new BukkitRunnable()
      {
        public void run() {
          openBook(e.getPlayer(), (byte)2);
        }
      }.runTaskLater(this, 10L);
    } else {
      new BukkitRunnable()
      {
        public void run() {
          openBook(e.getPlayer(), (byte)0);
        }
      }.runTaskLater(this, 10L);
    }
  }
}
