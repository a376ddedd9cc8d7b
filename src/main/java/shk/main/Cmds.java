package shk.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles the book command: a player with no arguments triggers plugin.openBook with 0, with "all"
 * (any case) with 1; the console is refused; other arguments return false, so the command's usage
 * text is sent.
 */
public class Cmds implements CommandExecutor {
  
  Updatesbook plugin;
  
  public Cmds(Updatesbook plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (!(sender instanceof Player)) {
      sender.sendMessage("§a[UpdatesBook] §cOnly players can read the book.");
    } else if (args.length == 0) {
      plugin.openBook((Player) sender, (byte)0);
    } else if (args.length == 1 && args[0].equalsIgnoreCase("all")) {
      plugin.openBook((Player) sender, (byte)1);
    } else {
      return false;
    }
    return true;
  }
}
