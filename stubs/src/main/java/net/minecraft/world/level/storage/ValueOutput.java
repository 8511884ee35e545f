// Stand-in (stubs/) for Minecraft 26.1's ValueOutput, not the game: writes values into a saved tag.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class ValueOutput {
  private final JsonObject tag;

  public ValueOutput(JsonObject tag) {
    this.tag = tag;
  }

  public <T> void store(String key, Codec<T> codec, T value) {
    tag.add(key, codec.encode(value));
  }
}
