// Stands in for the player, its inventory, its connection and its game client.
package org.bukkit.entity;

import net.minecraft.server.v1_12_R1.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class Player implements CommandSender {
  public final Player playerConnection = this;
  final ItemStack[] items = new ItemStack[36];
  final String name;
  public Player(String name) { this.name = name; }
  public String getName() { return name; }
  public void sendMessage(String message) { System.out.println("[" + name + "] " + message.replaceAll("§.", "")); }
  public Player getHandle() { return this; }
  public Player getInventory() { return this; }
  /**
   * Always slot 0 in this stub, unlike Bukkit, which returns the selected slot.
   */
  public int getHeldItemSlot() { return 0; }
  public ItemStack getItem(int slot) { return items[slot]; }
  public void setItem(int slot, ItemStack item) { items[slot] = item; }
  
  public void sendPacket(Packet packet) {
    PacketPlayOutCustomPayload payload = (PacketPlayOutCustomPayload) packet;
    BookMeta book = items[getHeldItemSlot()].getItemMeta();
    if (payload.channel.equals("MC|BOpen") && payload.data.buf.getByte(0) == 0) sendMessage(book.title + " by " + book.author + ": " + String.join(" | ", book.pages));
  }
}
