// Stand-in (stubs/) for Minecraft 26.1's Identifier, not the game: a namespace and a path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
  public Identifier {
    if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) {
      throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
    }
  }

  public static Identifier fromNamespaceAndPath(String namespace, String path) {
    return new Identifier(namespace, path);
  }

  public static Identifier withDefaultNamespace(String path) {
    return new Identifier("minecraft", path);
  }

  /** "namespace:path", or a path alone in the minecraft namespace. */
  public static Identifier parse(String identifier) {
    int colon = identifier.indexOf(':');
    return colon < 0 ? withDefaultNamespace(identifier) : new Identifier(identifier.substring(0, colon), identifier.substring(colon + 1));
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
