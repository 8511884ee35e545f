// Stand-in (stubs/) for Fabric API's LootTableSource, not the library: where a loot table came from.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
  VANILLA, DATA_PACK;

  public boolean isBuiltin() {
    return this == VANILLA;
  }
}
