/*
 * Builds a Fabric loot pool from three arguments: the roll count, a chance condition and a single
 * item entry.
 */
package de.belsavik.minecraft.quickiefabric.init;

import net.fabricmc.fabric.api.loot.v1.FabricLootPoolBuilder;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_44;
import net.minecraft.class_77;

public class LootHelper {
	
	/**
	 * build a loot pool
	 * 
	 * @param chance (1.0 = 100%)
	 */
	public static final FabricLootPoolBuilder build(Integer number, class_1792 item, float chance) {
		// Each call starts a new builder, so separate pools never share state and the caller can
		// keep chaining onto the result.
		return FabricLootPoolBuilder.builder()
				.rolls(class_44.method_32448(number))
				.withCondition(class_219.method_932(chance).build())
				.withEntry(class_77.method_411(item).method_419());
	}
}
