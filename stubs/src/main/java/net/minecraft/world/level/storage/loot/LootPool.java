// Stand-in (stubs/) for Minecraft 26.1's LootPool, not the game: rolls, conditions and equally weighted entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootPool(NumberProvider rolls, List<LootItemRandomChanceCondition> conditions, List<LootItem> entries) {
  public static Builder lootPool() {
    return new Builder();
  }

  /** Nothing unless every condition holds; then each roll adds one entry's stack. */
  void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
    if (conditions.stream().allMatch(c -> c.test(random))) {
      // Rolls only the pool's own count, without the game's bonus rolls scaled by luck.
      for (int roll = rolls.getInt(random); roll > 0; roll--) {
        output.accept(entries.get(random.nextInt(entries.size())).createItemStack(random));
      }
    }
  }

  public static class Builder {
    private NumberProvider rolls = ConstantValue.exactly(1f);
    private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
    private final List<LootItem> entries = new ArrayList<>();

    public Builder setRolls(NumberProvider rolls) {
      this.rolls = rolls;
      return this;
    }

    public Builder when(LootItemRandomChanceCondition condition) {
      conditions.add(condition);
      return this;
    }

    public Builder add(LootItem entry) {
      entries.add(entry);
      return this;
    }

    LootPool build() {
      return new LootPool(rolls, conditions, entries);
    }
  }
}
