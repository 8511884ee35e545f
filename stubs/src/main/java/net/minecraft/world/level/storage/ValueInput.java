// Stand-in (stubs/) for Minecraft 26.1's ValueInput, not the game: reads values from a saved tag.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

public class ValueInput {
  private final JsonObject tag;

  public ValueInput(JsonObject tag) {
    this.tag = tag;
  }

  /** Empty where the tag holds nothing under the key. */
  public <T> Optional<T> read(String key, Codec<T> codec) {
    return Optional.ofNullable(tag.get(key)).map(codec::decode);
  }
}
