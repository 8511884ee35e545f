package de.belsavik.minecraft.quickiefabric.blocks;

import de.belsavik.minecraft.quickiefabric.blockentity.MonsterHoarderBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5558;
import net.minecraft.class_8567;

/**
 * Block with luminance 15 in every state, backed by MonsterHoarderBlockEntity. method_10123
 * creates that entity. method_31645 returns a lambda that forwards each call to
 * MonsterHoarderBlockEntity.tick, ignoring world, state and type. method_9560 always yields one
 * class_1799 of QuickieBlocks.MONSTERHOARDER. method_9567 adds one world call before the inherited
 * behaviour.
 */
public class BlockMonsterhoarder extends class_2248 implements class_2343 {

	public BlockMonsterhoarder() {
		super(FabricBlockSettings.create().hardness(2.5f).luminance((state) -> {
			return 15;
		}));
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 blockState) {
		return new MonsterHoarderBlockEntity(pos, blockState);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		return (world1, pos, state1, be) -> MonsterHoarderBlockEntity.tick(world1, pos, state1, be);

	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> list = new ArrayList<>();
		list.add(new class_1799(QuickieBlocks.MONSTERHOARDER));
		return list;
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer,
			class_1799 itemStack) {
		if (!world.field_9236) {
			// world.method_8396 runs only when field_9236 is false. It gets a null first argument,
			// class_3417.field_15195, class_3419.field_15248 and both floats set to 1. The super
			// call below runs regardless of field_9236.
			world.method_8396(null, pos, class_3417.field_15195, class_3419.field_15248, 1f, 1f);
		}
		super.method_9567(world, pos, state, placer, itemStack);
	}

}
