// Stands in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bspfsystems.yamlconfiguration.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public abstract class JavaPlugin {
  FileConfiguration config;
  public CraftServer getServer() { return Bukkit.server; }
  public JavaPlugin getDescription() { return this; }
  public String getVersion() { return getServer().description.getString("version"); }
  public Command getCommand(String name) { return getServer().commands.get(name); }
  public File getDataFolder() { return new File(getServer().folder, getServer().description.getString("name")); }
  File file() { return new File(getDataFolder(), "config.yml"); }
  
  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }
  
  public void reloadConfig() {
    // This stub attaches no defaults from the jar's config.yml, unlike Bukkit's reloadConfig,
    // which does.
    config = file().exists() ? YamlConfiguration.loadConfiguration(file()) : new YamlConfiguration();
  }
  
  public void saveConfig() {
    try {
      config.save(file());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public void saveDefaultConfig() {
    if (file().exists()) return;
    try {
      getDataFolder().mkdirs();
      Files.copy(getClass().getResourceAsStream("/config.yml"), file().toPath());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public void onEnable() {}
  public void onDisable() {}
}
