/*
 * Adds extra pools through Fabric's loot-table modify event: a rare seed drop on the built-in
 * short and tall grass block tables, and a pool of every registered mod item in the simple dungeon
 * chest. registerChanges should run once at startup, before loot tables load.
 */
package de.belsavik.minecraft.loot;

import de.belsavik.minecraft.item.QuicklyItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class QuicklyLootTables {
	public static final void registerChanges() {
		LootTableEvents.MODIFY.register((resourceKey, tableBuilder, lootTableSource, registries) -> {
			// Only built-in tables get the seed pools, so a data pack that replaces the grass
			// tables keeps its own drops.
			if (lootTableSource.isBuiltin()) {
				Identifier shortGrassLocation = Identifier.fromNamespaceAndPath("minecraft", "blocks/short_grass");
				Identifier tallGrassLocation = Identifier.fromNamespaceAndPath("minecraft", "blocks/tall_grass");

				if (resourceKey.identifier().equals(shortGrassLocation)) {
					tableBuilder.withPool(harvestItemByChance(QuicklyItems.COTTONSEED, 0.05f));
				} else if (resourceKey.identifier().equals(tallGrassLocation)) {
					tableBuilder.withPool(harvestItemByChance(QuicklyItems.CANOLASEED, 0.03f));
				}
			}

			// There is no built-in check here, so a replaced dungeon chest table still gets this
			// pool.
			if (resourceKey.identifier().equals(Identifier.fromNamespaceAndPath("minecraft", "chests/simple_dungeon"))) {
				LootPool.Builder poolBuilder = LootPool.lootPool().setRolls(UniformGenerator.between(1f, 8f));
				for (Item item : QuicklyItems.registeredModItems()) {
					poolBuilder.add(LootItem.lootTableItem(item)
							.apply(SetItemCountFunction.setCount(UniformGenerator.between(1f, 5f))));
				}
				tableBuilder.withPool(poolBuilder);
			}
		});
	}

	/**
	 * One roll that gives the item only if the random condition passes; chance 0.05 yields a seed
	 * about once per 20 grass blocks broken.
	 */
	private static final LootPool.Builder harvestItemByChance(Item item, float chance) {
		return LootPool.lootPool()
				.setRolls(ConstantValue.exactly(1f))
				.when(LootItemRandomChanceCondition.randomChance(chance))
				.add(LootItem.lootTableItem(item));
	}
}
