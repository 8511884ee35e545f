package de.belsavik.minecraft.quickiefabric.blocks;

import de.belsavik.minecraft.quickiefabric.blockentity.EmptyLavaHoarderBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_5558;
import net.minecraft.class_8567;

/**
 * Block with luminance 15 in every state. It reuses EmptyLavaHoarderBlockEntity and its static
 * tick, just as the empty variant does. When world.field_9236 is false and the held stack is
 * class_1802.field_8550, the held count drops by one, and a class_1802.field_8187 stack is either
 * put in the hand or spawned at pos. EmptyLavaHoarderBlockEntity.spawnRandomItems is then called
 * with 2. Finally the position is set to QuickieBlocks.EMPTYLAVAHOARDER.method_9564().
 */
public class BlockLavahoarder extends class_2248 implements class_2343 {

	public BlockLavahoarder() {
		super(FabricBlockSettings.create().hardness(2.5f).luminance((state) -> {
			return 15;
		}));
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 blockState) {
		return new EmptyLavaHoarderBlockEntity(pos, blockState);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		return (world1, pos, state1, be) -> EmptyLavaHoarderBlockEntity.tick(world1, pos, state1, be);

	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> list = new ArrayList<>();
		list.add(new class_1799(QuickieBlocks.LAVAHOARDER));
		return list;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
			class_1268 hand, class_3965 hit) {
		if (!world.field_9236) {
			class_1799 handStack = player.method_5998(hand);
			// Any other held item leaves everything unchanged, yet field_5812 is still returned
			// below.
			if (handStack != null && class_1802.field_8550.equals(handStack.method_7909())) {
				Integer amount = handStack.method_7947();
				class_1799 lavaBucketStack = new class_1799(class_1802.field_8187, 1);
				// Example: with a held count of 3, the hand is set to emptyBucketStack with count
				// 2, and lavaBucketStack is spawned as a class_1542 at pos. With a held count of
				// 1, emptyBucketStack has count 0, so the hand receives lavaBucketStack instead
				// and nothing is spawned.
				class_1799 emptyBucketStack = new class_1799(class_1802.field_8550, amount - 1);
				if (emptyBucketStack.method_7947() < 1) {
					player.method_6122(hand, lavaBucketStack);
				} else {
					player.method_6122(hand, emptyBucketStack);
					world.method_8649(new class_1542(world, pos.method_10263(), pos.method_10264(),
							pos.method_10260(), lavaBucketStack));
				}
				// This runs in both branches, always at pos and always with a count of 2.
				EmptyLavaHoarderBlockEntity.spawnRandomItems(world, pos, 2);
				world.method_8501(pos, QuickieBlocks.EMPTYLAVAHOARDER.method_9564());
			}
		}
		return class_1269.field_5812;
	}

}
