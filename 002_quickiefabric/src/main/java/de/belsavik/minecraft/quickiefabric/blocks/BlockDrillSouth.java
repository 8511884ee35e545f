package de.belsavik.minecraft.quickiefabric.blocks;

import com.mojang.serialization.MapCodec;

import de.belsavik.minecraft.quickiefabric.blockentity.DrillBlockSouthEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2346;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_5558;
import net.minecraft.class_8567;

/**
 * Subclass of DrillBlock that also implements class_2343. method_10123 creates a
 * DrillBlockSouthEntity at the given position. method_31645 returns a lambda that passes each call
 * straight to the static DrillBlockSouthEntity.tick, so the per-call work is done there.
 * method_9560 returns a single class_1799 of QuickieBlocks.DRILL_SOUTH.
 */
public class BlockDrillSouth extends DrillBlock implements class_2343 {

	public BlockDrillSouth() {
		// Only the hardness is set on the settings handed to DrillBlock.
		super(FabricBlockSettings.create().hardness(2.5f));
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 blockState) {
		return new DrillBlockSouthEntity(pos, blockState);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// A new list is built on each call; state and builder are never read, so every state
		// yields the same single stack.
		List<class_1799> list = new ArrayList<>();
		list.add(new class_1799(QuickieBlocks.DRILL_SOUTH));
		return list;
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// World, state and type are not consulted, so every call returns the same kind of
		// forwarding lambda.
		return (world1, pos, state1, be) -> DrillBlockSouthEntity.tick(world1, pos, state1, be);

	}

	@Override
	protected MapCodec<? extends class_2346> method_53969() {
		return null;
	}

}
