package de.belsavik.minecraft.quickiefabric.blocks;

import de.belsavik.minecraft.quickiefabric.blocks.help.IntProviderHelper;
import de.belsavik.minecraft.quickiefabric.items.QuickieItems;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1799;
import net.minecraft.class_2431;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_8567;

/**
 * class_2431 subclass with IntProviderHelper.of(0, 2), hardness 3.1 and requiresTool, whose drop
 * count varies per call.
 */
public class BlockOreSalpeter extends class_2431 {

	public BlockOreSalpeter() {
		super(IntProviderHelper.of(0, 2), FabricBlockSettings.create().hardness(3.1f).requiresTool());
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// The count is 2 plus class_5819.method_43047().method_43048(3), drawn from a new instance
		// on each call. For example, a draw of 1 gives a stack of 3 QuickieItems.SALPETER.
		return Arrays.asList(
				new class_1799[] {
						new class_1799(QuickieItems.SALPETER, 2 + class_5819.method_43047().method_43048(3)) });
	}

}
