// Stands in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public class Bukkit {
  public static CraftServer server;
  public static CraftServer getPluginManager() { return server; }
  public static CommandSender getConsoleSender() { return server.console; }
}
