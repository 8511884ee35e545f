package de.belsavik.minecraft.quickiefabric.blocks;

import de.belsavik.minecraft.quickiefabric.blocks.help.IntProviderHelper;
import de.belsavik.minecraft.quickiefabric.items.QuickieItems;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2431;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_8567;

/**
 * class_2431 subclass with IntProviderHelper.of(0, 2), hardness 2.9 and requiresTool, returning
 * two stacks per call.
 */
public class BlockOreSandSalpeter extends class_2431 {

	public BlockOreSandSalpeter() {
		super(IntProviderHelper.of(0, 2), FabricBlockSettings.create().hardness(2.9f).requiresTool());
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// The first stack holds 7 plus method_43048(4) from a fresh class_5819.method_43047(),
		// e.g. 9 for a draw of 2. The second is a one-count class_2246.field_10102 stack. The list
		// is fixed-size.
		return Arrays
				.asList(new class_1799[] {
						new class_1799(QuickieItems.SALPETER, 7 + class_5819.method_43047().method_43048(4)),
						new class_1799(class_2246.field_10102) });
	}

}
