/*
 * Fills PlaceholderAPI placeholders for a player, but returns the text unchanged while
 * Updatesbook.papi is false.
 */
package shk.main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class PapiUtil {
public static String format(Player p, String text) {
if(!Updatesbook.papi)return text;
return PlaceholderAPI.setPlaceholders(p, text);
}
}
