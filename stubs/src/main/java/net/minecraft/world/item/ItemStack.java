// Stand-in (stubs/) for Minecraft 26.1's ItemStack, not the game: an item and a count.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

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
    return isEmpty() ? EMPTY : new ItemStack(item, count);
  }

  public int getMaxStackSize() {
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
      return object.has("id") ? new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(object.get("id").getAsString())), object.get("count").getAsInt()) : EMPTY;
    });
  }
}
