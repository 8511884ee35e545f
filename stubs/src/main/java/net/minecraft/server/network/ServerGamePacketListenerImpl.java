// Stand-in (stubs/) for Minecraft 26.1's ServerGamePacketListenerImpl, not the game: a player's connection.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
  public final ServerPlayer player;

  public ServerGamePacketListenerImpl(ServerPlayer player) {
    this.player = player;
  }
}
