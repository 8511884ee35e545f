package de.belsavik.minecraft.quickiefabric.blocks;

import de.belsavik.minecraft.quickiefabric.blockentity.ItemHoarderBlockEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_124;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_5558;
import net.minecraft.class_8567;

/**
 * Ties a class_2248 to ItemHoarderBlockEntity. method_10123 creates the entity, and method_31645
 * forwards each call of its lambda to ItemHoarderBlockEntity.tick. The two interaction overrides
 * read what that entity holds. method_9576 passes each of the entity's stacks to
 * class_1264.method_5449 at pos before delegating to the superclass. method_9534 sends the player
 * a header line followed by every summary text, but only when world.field_9236 is false.
 */
public class BlockItemhoarder extends class_2248 implements class_2343 {

	public BlockItemhoarder() {
		super(FabricBlockSettings.create().hardness(2.5f));
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 blockState) {
		return new ItemHoarderBlockEntity(pos, blockState);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		return (world1, pos, state1, be) -> ItemHoarderBlockEntity.tick(world1, pos, state1, be);

	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> list = new ArrayList<>();
		list.add(new class_1799(QuickieBlocks.ITEMHOARDER));
		return list;
	}

	@Override
	public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		class_2586 blockEntity = world.method_8321(pos);
		// The instanceof check also rejects a null result or an entity of another type; then no
		// stacks are passed on, but the superclass call still runs.
		if (blockEntity instanceof ItemHoarderBlockEntity) {
			ItemHoarderBlockEntity ihbe = (ItemHoarderBlockEntity) blockEntity;
			for (class_1799 stack : ihbe.getStacks()) {
				// Each stack is handed over at the block's integer corner coordinates, with no
				// offset added.
				class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack);
			}
		}
		return super.method_9576(world, pos, state, player);
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
			class_3965 hit) {
		// Messages go out only when field_9236 is false, yet field_5812 is returned in both cases,
		// so the result never depends on whether a summary was sent.
		if (!world.field_9236) {
			class_2586 blockEntity = world.method_8321(pos);
			if (blockEntity instanceof ItemHoarderBlockEntity) {
				ItemHoarderBlockEntity ihbe = (ItemHoarderBlockEntity) blockEntity;
				// The translation key msg.itemhoarder.summary receives one argument, the current
				// time formatted with the pattern dd.MM.yyyy HH:mm:ss. The line is styled through
				// class_2583.field_24360.method_10977(class_124.field_1067).
				player.method_7353(class_2561
						.method_43469("msg.itemhoarder.summary",
								new Object[] { new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date()) })
						.method_10862(class_2583.field_24360.method_10977(class_124.field_1067)), false);
				for (class_2561 text : ihbe.getSummary()) {
					player.method_7353(text, false);
				}
			}
		}
		return class_1269.field_5812;
	}

}
