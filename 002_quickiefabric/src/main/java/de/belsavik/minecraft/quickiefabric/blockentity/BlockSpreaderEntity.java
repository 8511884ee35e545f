/*
 * Block entity with a nine-slot inventory that, on the server side only, pushes items out in small
 * batches. The static tick asks plopNextItemStack for a stack and, when one comes back, spawns it
 * at the block's own coordinates through class_1264. The inventory is exposed to other code
 * through getItems and method_5439.
 */
package de.belsavik.minecraft.quickiefabric.blockentity;

import de.belsavik.minecraft.quickiefabric.container.ImplementedInventory;

import java.util.Iterator;

import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * 
 * implementation of the block spreader entity
 * 
 *
 */
public class BlockSpreaderEntity extends class_2586 implements ImplementedInventory {
	/**
	 * Fixed list of nine slots, each starting as class_1799.field_8037.
	 */
	private final class_2371<class_1799> inventory = class_2371.method_10213(9, class_1799.field_8037);

	public BlockSpreaderEntity(class_2338 pos, class_2680 state) {
		super(QuickieFabricBlockEntity.BLOCKSPREADER_ENTITY, pos, state);
	}

	public static void tick(class_1937 world, class_2338 pos, class_2680 state, BlockSpreaderEntity entity) {
		if (!world.field_9236) {
			class_1799 stack = entity.plopNextItemStack();
			if (stack != null) {
				class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack);
			}
		}
	}

	/**
	 * Takes up to 8 items off the first slot with a positive count and returns them as a new stack,
	 * or null when no slot has one.
	 */
	public class_1799 plopNextItemStack() {
		Iterator<class_1799> i = inventory.iterator();
		// index grows only for skipped slots and the method returns on the first hit, so index
		// always matches the slot that stack came from.
		Integer index = 0;
		while (i.hasNext()) {
			class_1799 stack = i.next();
			if (stack != null && stack.method_7909() != null && stack.method_7947() > 0) {
				// The copy is made before the slot shrinks, so it keeps the full count. With 20 in
				// the slot, the slot drops to 12 and the copy is clamped to 8. With 5, the slot
				// shrinks by 8 and the copy keeps 5.
				class_1799 dropped = stack.method_7972();
				inventory.get(index).method_7934(8);
				if (dropped.method_7947() > 8) {
					dropped.method_7939(8);
				}
				return dropped;
			} else {
				index++;
			}
		}
		return null;
	}

	@Override
	public class_2371<class_1799> getItems() {
		return inventory;
	}

	@Override
	public int method_5439() {
		return inventory.size();
	}

}
