// Stand-in (stubs/) for Minecraft 26.1's CreativeModeTab, not the game: a title, an icon and items from a generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
  private final Component displayName;
  private final Supplier<ItemStack> iconGenerator;
  private final DisplayItemsGenerator displayItemsGenerator;

  private CreativeModeTab(Builder builder) {
    displayName = builder.displayName;
    iconGenerator = builder.iconGenerator;
    displayItemsGenerator = builder.displayItemsGenerator;
  }

  public Component getDisplayName() {
    return displayName;
  }

  public ItemStack getIconItem() {
    return iconGenerator.get();
  }

  /** Runs the generator, as the game does each time a player opens the tab. */
  public List<ItemStack> getDisplayItems() {
    List<ItemStack> items = new ArrayList<>();
    // A stack added twice is kept twice here, where the game throws an IllegalStateException for a
    // duplicate stack.
    displayItemsGenerator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
    return items;
  }

  public record ItemDisplayParameters() {
  }

  @FunctionalInterface
  public interface Output {
    void accept(ItemLike item);
  }

  @FunctionalInterface
  public interface DisplayItemsGenerator {
    void accept(ItemDisplayParameters parameters, Output output);
  }

  public static class Builder {
    /**
     * The game's Builder starts with an empty title, an empty icon and no items; these start null
     * here.
     */
    private Component displayName;
    private Supplier<ItemStack> iconGenerator;
    private DisplayItemsGenerator displayItemsGenerator;

    public Builder title(Component displayName) {
      this.displayName = displayName;
      return this;
    }

    public Builder icon(Supplier<ItemStack> iconGenerator) {
      this.iconGenerator = iconGenerator;
      return this;
    }

    public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
      this.displayItemsGenerator = displayItemsGenerator;
      return this;
    }

    public CreativeModeTab build() {
      return new CreativeModeTab(this);
    }
  }
}
