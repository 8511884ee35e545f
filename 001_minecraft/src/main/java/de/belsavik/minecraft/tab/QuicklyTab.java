/*
 * Builds a single creative-mode tab under the key quickly:itemgroup, filled from the two lists the
 * caller passes, and registers it in the built-in tab registry.
 */
package de.belsavik.minecraft.tab;

import de.belsavik.minecraft.item.QuicklyItems;

import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class QuicklyTab {
	public static final void registerItemGroup(List<Item> items, List<Block> blocks) {
		ResourceKey<CreativeModeTab> tabKey = ResourceKey.create(Registries.CREATIVE_MODE_TAB,
				Identifier.fromNamespaceAndPath("quickly", "itemgroup"));
		// The icon and the contents are given as lambdas, so the lists are read whenever the game
		// fills the tab, not here. Items come first, then blocks, each in list order.
		CreativeModeTab quicklyTab = FabricCreativeModeTab.builder()
				.icon(() -> new ItemStack(QuicklyItems.QUICKIEPICKAXE))
				.title(Component.translatable("tab.quickly"))
				.displayItems((params, output) -> {
					for (Item item : items) {
						output.accept(item);
					}
					for (Block block : blocks) {
						output.accept(block);
					}
				})
				.build();
		// The registry rejects the same key a second time, so this method should run only once.
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tabKey, quicklyTab);

	}	
}
