// Stands in for PlaceholderAPI: fills in the player's name.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
  public static String setPlaceholders(Player p, String text) { return text.replace("%player_name%", p.getName()); }
}
