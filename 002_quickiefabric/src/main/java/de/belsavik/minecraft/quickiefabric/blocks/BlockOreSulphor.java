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
 * class_2431 subclass with IntProviderHelper.of(0, 2), hardness 1.9 and requiresTool. This matches
 * BlockOreDeepslateSulphor, except that method_9560 returns a fixed-size list with a single
 * QuickieItems.SULPHOR instead of four.
 */
public class BlockOreSulphor extends class_2431 {

	public BlockOreSulphor() {
		super(IntProviderHelper.of(0, 2), FabricBlockSettings.create().hardness(1.9f).requiresTool());
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		return Arrays.asList(new class_1799[] { new class_1799(QuickieItems.SULPHOR) });
	}

}
