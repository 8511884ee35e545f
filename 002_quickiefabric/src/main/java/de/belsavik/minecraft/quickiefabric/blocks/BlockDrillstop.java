package de.belsavik.minecraft.quickiefabric.blocks;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_8567;

/**
 * Plain class_2248 subclass with hardness 2.5 and no block entity; its one override, method_9560,
 * ignores state and builder and returns a new list holding one class_1799 of
 * QuickieBlocks.DRILLSTOP.
 */
public class BlockDrillstop extends class_2248 {

	public BlockDrillstop() {
		super(FabricBlockSettings.create().hardness(2.5f));
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> list = new ArrayList<>();
		list.add(new class_1799(QuickieBlocks.DRILLSTOP));
		return list;
	}

}
