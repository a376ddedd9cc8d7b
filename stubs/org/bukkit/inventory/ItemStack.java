// Stands in for Bukkit's item stack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;

public class ItemStack {
  BookMeta meta = new BookMeta();
  /**
   * The type is ignored in this stub.
   */
  public ItemStack(Material type) {}
  public BookMeta getItemMeta() { return meta; }
  public void setItemMeta(BookMeta meta) { this.meta = meta; }
}
