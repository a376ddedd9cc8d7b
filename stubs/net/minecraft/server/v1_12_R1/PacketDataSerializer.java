// Stands in for Minecraft 1.12's packet data, a netty buffer.
package net.minecraft.server.v1_12_R1;

import io.netty.buffer.ByteBuf;

public class PacketDataSerializer {
  public final ByteBuf buf;
  public PacketDataSerializer(ByteBuf buf) { this.buf = buf; }
}
