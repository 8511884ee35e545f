// Stand-in (stubs/) for Minecraft 26.1's LootItemRandomChanceCondition, not the game.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.util.RandomSource;

public record LootItemRandomChanceCondition(float probability) {
  public static LootItemRandomChanceCondition randomChance(float probability) {
    return new LootItemRandomChanceCondition(probability);
  }

  public boolean test(RandomSource random) {
    return random.nextFloat() < probability;
  }
}
