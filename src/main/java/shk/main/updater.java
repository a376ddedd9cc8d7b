package shk.main;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.Bukkit;

/**
 * Reads the first line at the URL in the updatesbook.update-url property and tells the console
 * when it differs from Updatesbook.version; a missing property, unreadable URL or empty response
 * ends in the could-not-check message.
 */
public class updater {
  
  public static void getLastUpdate() {
    try (Scanner in = new Scanner(new URL(System.getProperty("updatesbook.update-url")).openStream(), "UTF-8")) {
      String last = in.nextLine();
      if (!Updatesbook.version.equals(last)) {
        Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §fVersion " + last + " is out. This server has " + Updatesbook.version + ".");
      }
    } catch (Exception e) {
      Bukkit.getConsoleSender().sendMessage("§a[UpdatesBook] §cCould not check for updates.");
    }
  }
}
