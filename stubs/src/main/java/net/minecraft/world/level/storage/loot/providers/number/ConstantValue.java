// Stand-in (stubs/) for Minecraft 26.1's ConstantValue, not the game.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public record ConstantValue(float value) implements NumberProvider {
  public static ConstantValue exactly(float value) {
    return new ConstantValue(value);
  }

  @Override
  public int getInt(RandomSource random) {
    return Math.round(value);
  }
}
