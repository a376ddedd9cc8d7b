/*
 * Builds a written book from a config list and makes the player's client open it. The book sits in
 * the held slot only while a custom payload packet is sent by reflection to classes in the
 * net.minecraft.server package named by plugin.ver. openBook, showAll and welcome pick the pages
 * and all end in open; welcome also records the player in the config and saves it.
 */
package shk.main;

import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

// The book of every server version; the versions differ only in the server's package.
public class Book {
  
  public static void openBook(Player p, Updatesbook plugin) {
    List<String> updates = plugin.getConfig().getStringList("updates");
    // With 3 entries this is subList(2, 3), one page; with none, Math.max keeps it at subList(0,
    // 0), a book with no pages.
    open(p, plugin, updates.subList(Math.max(0, updates.size() - 1), updates.size()));
  }
  
  public static void showAll(Player p, Updatesbook plugin) {
    open(p, plugin, plugin.getConfig().getStringList("updates"));
  }
  
  public static void welcome(Player p, Updatesbook plugin) {
    open(p, plugin, plugin.getConfig().getStringList("welcome"));
    plugin.getConfig().set("players." + p.getName(), true);
    plugin.saveConfig();
  }
  
  static void open(Player p, Updatesbook plugin, List<String> pages) {
    ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
    BookMeta meta = (BookMeta) book.getItemMeta();
    meta.setTitle("Updates");
    meta.setAuthor("Server");
    pages.replaceAll(page -> PapiUtil.format(p, page));
    meta.setPages(pages);
    book.setItemMeta(meta);
    // The client opens the book it holds, so the book takes the held slot until the packet has
    // been sent.
    int slot = p.getInventory().getHeldItemSlot();
    ItemStack held = p.getInventory().getItem(slot);
    p.getInventory().setItem(slot, book);
    try {
      String nms = "net.minecraft.server." + plugin.ver + ".";
      Object connection = p.getClass().getMethod("getHandle").invoke(p);
      connection = connection.getClass().getField("playerConnection").get(connection);
      // Only v1_13_R1 takes a MinecraftKey channel, and the constructor lookup below uses the
      // channel's class, so it finds the matching constructor either way.
      Object channel = plugin.ver.equals("v1_13_R1") ? Class.forName(nms + "MinecraftKey").getConstructor(String.class).newInstance("minecraft:book_open") : "MC|BOpen";
      Object data = Class.forName(nms + "PacketDataSerializer").getConstructor(ByteBuf.class).newInstance(Unpooled.wrappedBuffer(new byte[] {0}));
      Object packet = Class.forName(nms + "PacketPlayOutCustomPayload").getConstructor(channel.getClass(), data.getClass()).newInstance(channel, data);
      connection.getClass().getMethod("sendPacket", Class.forName(nms + "Packet")).invoke(connection, packet);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Exceptions are caught above, so a failed packet still gives the held item back.
    p.getInventory().setItem(slot, held);
  }
}
