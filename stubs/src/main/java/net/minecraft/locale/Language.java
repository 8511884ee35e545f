// Stand-in (stubs/) for Minecraft 26.1's Language, not the game: en_us strings of the game, then of the loaded mods.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
  private static final Map<String, String> STRINGS = new HashMap<>();

  /** Reads assets/<namespace>/lang/en_us.json from the class path, where there is one. */
  public static void load(String namespace) throws IOException {
    try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
      if (in != null) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
            .forEach(e -> STRINGS.put(e.getKey(), e.getValue().getAsString()));
      }
    }
  }

  /** The key itself where no string is known. */
  public static String getOrDefault(String key) {
    return STRINGS.getOrDefault(key, key);
  }
}
