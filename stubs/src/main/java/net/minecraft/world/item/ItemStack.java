// Stand-in (stubs/) for Minecraft 26.1's ItemStack, not the game: an item, a count and data components (which the codecs don't save).
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
  /** Refuses an empty stack. */
  public static final Codec<ItemStack> CODEC = codec(false);
  /** Writes an empty stack as {}. */
  public static final Codec<ItemStack> OPTIONAL_CODEC = codec(true);
  private final Item item;
  private int count;
  private final Map<DataComponentType<?>, Object> components = new HashMap<>();

  public ItemStack(ItemLike item) {
    this(item, 1);
  }

  public ItemStack(ItemLike item, int count) {
    this.item = item.asItem();
    this.count = count;
  }

  public boolean isEmpty() {
    return this == EMPTY || item == Items.AIR || count <= 0;
  }

  /** Air for an empty stack. */
  public Item getItem() {
    return isEmpty() ? Items.AIR : item;
  }

  public int getCount() {
    return isEmpty() ? 0 : count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void grow(int increment) {
    setCount(count + increment);
  }

  public void shrink(int decrement) {
    grow(-decrement);
  }

  public ItemStack copy() {
    return copyWithCount(count);
  }

  /** A copy with the same item and components. */
  public ItemStack copyWithCount(int count) {
    if (isEmpty()) {
      return EMPTY;
    }
    ItemStack copy = new ItemStack(item, count);
    copy.components.putAll(components);
    return copy;
  }

  public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
    return stack.getItem() == other.getItem() && stack.components.equals(other.components);
  }

  /** Returns the value it replaces. */
  @SuppressWarnings("unchecked")
  public <T> T set(DataComponentType<T> type, T value) {
    return (T) components.put(type, value);
  }

  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<T> type) {
    return (T) components.get(type);
  }

  public int getMaxStackSize() {
    // Only the item's default counts here; the game reads the stack's max stack size component.
    return getItem().getDefaultMaxStackSize();
  }

  public Component getItemName() {
    return getItem().getName();
  }

  @Override
  public String toString() {
    return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
  }

  private static Codec<ItemStack> codec(boolean optional) {
    return Codec.of(stack -> {
      JsonObject json = new JsonObject();
      if (!stack.isEmpty()) {
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        json.addProperty("count", stack.getCount());
      } else if (!optional) {
        throw new IllegalStateException("Empty ItemStack not allowed");
      }
      return json;
    }, json -> {
      JsonObject object = json.getAsJsonObject();
      // A missing id gives EMPTY here even through CODEC, which refuses it in the game; count is
      // required here, where the game takes 1 when it is absent.
      return object.has("id") ? new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(object.get("id").getAsString())), object.get("count").getAsInt()) : EMPTY;
    });
  }
}
