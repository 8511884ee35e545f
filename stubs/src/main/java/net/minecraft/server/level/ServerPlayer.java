// Stand-in (stubs/) for Minecraft 26.1's ServerPlayer, not the game: a player on the server, and what it reads.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
  public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
  /** The lines the player was shown above the hotbar, and in chat. */
  public final List<String> actionBar = new ArrayList<>();
  public final List<String> chat = new ArrayList<>();

  public ServerPlayer(ServerLevel level) {
    super(level);
  }

  public void sendSystemMessage(Component message, boolean overlay) {
    (overlay ? actionBar : chat).add(message.getString());
  }
}
