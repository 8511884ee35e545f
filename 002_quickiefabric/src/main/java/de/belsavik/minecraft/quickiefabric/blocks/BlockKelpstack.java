package de.belsavik.minecraft.quickiefabric.blocks;

import com.mojang.serialization.MapCodec;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2346;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_8567;

/**
 * class_2346 subclass whose settings give hardness 0.1, breakInstantly, slipperiness 1.0 and the
 * sound group class_2498.field_11534.
 */
public class BlockKelpstack extends class_2346 {

	public BlockKelpstack() {
		super(FabricBlockSettings.create().hardness(0.1f).slipperiness(1.0f).breakInstantly()
				.sounds(class_2498.field_11534));
	}

	@Override
	public List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
		// Every call returns a fixed-size list with one stack of nine class_1802.field_17532,
		// independent of state and builder.
		return Arrays.asList(new class_1799[] { new class_1799(class_1802.field_17532, 9) });
	}

	@Override
	protected MapCodec<? extends class_2346> method_53969() {
		return null;
	}

}
