package de.belsavik.minecraft.quickiefabric.blocks;

import de.belsavik.minecraft.quickiefabric.blocks.help.IntProviderHelper;
import de.belsavik.minecraft.quickiefabric.items.QuickieItems;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1799;
import net.minecraft.class_2431;
import net.minecraft.class_2680;
import net.minecraft.class_8567;

/**
 * class_2431 subclass with IntProviderHelper.of(0, 2), hardness 2.1 and requiresTool. Whatever the
 * state or builder, method_9560 returns a fixed-size list with one QuickieItems.SULPHOR stack made
 * by the one-argument class_1799 constructor.
 */
public class BlockOreNetherSulphor extends class_2431 {

	public BlockOreNetherSulphor() {
		super(IntProviderHelper.of(0, 2), FabricBlockSettings.create().hardness(2.1f).requiresTool());
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		return Arrays.asList(new class_1799[] { new class_1799(QuickieItems.SULPHOR) });
	}

}
