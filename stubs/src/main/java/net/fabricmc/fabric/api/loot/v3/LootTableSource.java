// Stand-in (stubs/) for Fabric API's LootTableSource, not the library: where a loot table came from.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
  VANILLA, MOD, DATA_PACK;

  /** The game's own tables and those that mods bring with them, not a data pack's. */
  public boolean isBuiltin() {
    return this == VANILLA || this == MOD;
  }
}
