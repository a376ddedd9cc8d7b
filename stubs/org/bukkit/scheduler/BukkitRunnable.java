// Stands in for Bukkit's task; with no game loop it runs at once.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
  public void runTaskLater(JavaPlugin plugin, long delay) { run(); }
  public void runTaskTimer(JavaPlugin plugin, long delay, long period) { run(); }
}
