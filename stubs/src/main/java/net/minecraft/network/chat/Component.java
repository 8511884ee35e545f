// Stand-in (stubs/) for Minecraft 26.1's Component, not the game: literal or translated text, with appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.locale.Language;

public final class Component {
  private final String text;
  private final Object[] args;
  private final List<Component> siblings = new ArrayList<>();

  /** Args null: text is literal; else text is a translation key. */
  private Component(String text, Object[] args) {
    this.text = text;
    this.args = args;
  }

  public static Component translatable(String key, Object... args) {
    return new Component(key, args);
  }

  public static Component literal(String text) {
    return new Component(text, null);
  }

  public Component append(Component sibling) {
    siblings.add(sibling);
    return this;
  }

  /** The text as a player reads it in English. */
  public String getString() {
    StringBuilder shown = new StringBuilder(args == null ? text
        : String.format(Language.getOrDefault(text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()));
    siblings.forEach(sibling -> shown.append(sibling.getString()));
    return shown.toString();
  }
}
