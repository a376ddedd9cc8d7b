// Stands in for Minecraft 1.12's packet.
package net.minecraft.server.v1_12_R1;

public interface Packet {}
