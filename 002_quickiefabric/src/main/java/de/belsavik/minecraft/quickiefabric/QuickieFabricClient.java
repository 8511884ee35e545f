/*
 * Client-only setup: it links the backpack and block stacker screen handler types from
 * RegistryManager to the constructors of their screen classes. It then gives three blocks one
 * shared render layer through the Fabric block render layer map.
 */
package de.belsavik.minecraft.quickiefabric;

import de.belsavik.minecraft.quickiefabric.blocks.QuickieBlocks;
import de.belsavik.minecraft.quickiefabric.container.BackpackScreen;
import de.belsavik.minecraft.quickiefabric.container.BlockStackerScreen;
import de.belsavik.minecraft.quickiefabric.init.RegistryManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_3929;

/**
 * 
 * client initializer
 * 
 *
 */
@Environment(EnvType.CLIENT)
public class QuickieFabricClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		class_3929.method_17542(RegistryManager.BACKPACK_SCREEN_HANDLER, BackpackScreen::new);
		class_3929.method_17542(RegistryManager.BLOCKSTACKER_SCREEN_HANDLER, BlockStackerScreen::new);
		// All three blocks take the same layer value from class_1921.method_23581, so another
		// block needing the same treatment needs only one more identical line.
		BlockRenderLayerMap.INSTANCE.putBlock(QuickieBlocks.COTTONPLANT, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(QuickieBlocks.CANOLAPLANT, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(QuickieBlocks.SULFORPAD, class_1921.method_23581());
	}

}
