// Stand-in (stubs/) for Minecraft 26.1's LootParams, not the game: where drops are rolled.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
  public static class Builder {
    private final ServerLevel level;

    public Builder(ServerLevel level) {
      this.level = level;
    }

    public ServerLevel getLevel() {
      return level;
    }
  }
}
