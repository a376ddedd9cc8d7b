// Stands in for Minecraft 1.12's custom payload packet.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutCustomPayload implements Packet {
  public final String channel;
  public final PacketDataSerializer data;
  
  public PacketPlayOutCustomPayload(String channel, PacketDataSerializer data) {
    this.channel = channel;
    this.data = data;
  }
}
