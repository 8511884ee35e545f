// Stand-in (stubs/) for Minecraft 26.1's UniformGenerator, not the game: a whole number from min to max, both included.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public record UniformGenerator(float min, float max) implements NumberProvider {
  public static UniformGenerator between(float min, float max) {
    return new UniformGenerator(min, max);
  }

  @Override
  public int getInt(RandomSource random) {
    int low = Math.round(min);
    int high = Math.round(max);
    return low >= high ? low : low + random.nextInt(high - low + 1);
  }
}
