// Stand-in (stubs/) for DataFixerUpper's Codec, not the library: encodes to and decodes from JSON trees.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
  Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

  JsonElement encode(A value);

  A decode(JsonElement json);

  static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    return new Codec<>() {
      @Override
      public JsonElement encode(A value) {
        return encoder.apply(value);
      }

      @Override
      public A decode(JsonElement json) {
        return decoder.apply(json);
      }
    };
  }

  /** A map as a JSON object; each key is encoded to a string. */
  static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
    return of(map -> {
      JsonObject json = new JsonObject();
      map.forEach((key, value) -> json.add(keyCodec.encode(key).getAsString(), elementCodec.encode(value)));
      return json;
    }, json -> {
      Map<K, V> map = new LinkedHashMap<>();
      json.getAsJsonObject().entrySet().forEach(e -> map.put(keyCodec.decode(new JsonPrimitive(e.getKey())), elementCodec.decode(e.getValue())));
      return map;
    });
  }
}
