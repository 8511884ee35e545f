// Stand-in (stubs/) for Minecraft 26.1's NumberProvider, not the game.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public interface NumberProvider {
  int getInt(RandomSource random);
}
