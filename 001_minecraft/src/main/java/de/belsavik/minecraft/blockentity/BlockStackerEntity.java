/*
 * Moves items between two neighbouring containers and also provides its own list-backed container.
 * The static tick asks the BlockStacker block for the source and destination offsets from the
 * block state and looks up the block entities there. Only when both are BaseContainerBlockEntity
 * instances does it hand them to transferOneStack. That method finds the first non-empty source
 * slot with the two-argument slot search and tries to top up a matching destination slot with the
 * three-argument search. If no destination slot matches, it falls back to an empty destination
 * slot. The instance's own Container methods read and write the inventory list and are not used by
 * that transfer.
 */
package de.belsavik.minecraft.blockentity;

import com.mojang.serialization.Codec;

import de.belsavik.minecraft.block.BlockStacker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStackerEntity extends BlockEntity implements Container {
	/**
	 * Map codec with string keys whose values use ItemStack.CODEC, the stack codec that does not
	 * take empty stacks.
	 */
	public static final Codec<Map<String, ItemStack>> ITEM_STACK_MAP_CODEC = 
			Codec.unboundedMap(Codec.STRING, ItemStack.CODEC);
	/**
	 * Backing list for the Container methods; it starts with no elements, so the slot count is its
	 * current length.
	 */
	private List<ItemStack> inventory = new ArrayList<>();

	public BlockStackerEntity(BlockPos pos, BlockState blockState) {
		super(QuicklyBlockEntity.BLOCKSTACKER_BLOCKENTITY, pos, blockState);
	}

	/**
	 * Always returns null; nothing happens unless both neighbours are BaseContainerBlockEntity
	 * instances, so a missing or non-container block is skipped silently.
	 */
	public static <T extends BlockEntity> Object tick(Level level, BlockPos pos, BlockState state, T entity) {
		BlockStacker block = (BlockStacker) state.getBlock();
		BlockEntity source = level.getBlockEntity(pos.offset(block.getOffset(state, BlockStacker.SOURCE)));
		BlockEntity dest = level.getBlockEntity(pos.offset(block.getOffset(state, BlockStacker.DEST)));
		
		if (source instanceof BaseContainerBlockEntity sourceContainer && dest instanceof BaseContainerBlockEntity destContainer) {
			transferOneStack(sourceContainer, destContainer);
		}
		return null;
	}
	
	/**
	 * Takes the first non-empty source slot. It prefers a dest slot with the same item and
	 * components and room left, else the first empty dest slot, which then takes the whole stack.
	 * Returns true only if something moved.
	 */
	public static final Boolean transferOneStack(BaseContainerBlockEntity source, BaseContainerBlockEntity dest) {
		Boolean result = false;
		Integer sourceSlot = findItemStackPos(source, false);
		if (sourceSlot != null) {
			ItemStack sourceStack = source.getSlot(sourceSlot).get();
			Integer destSlot = findItemStackPos(dest, sourceStack, sourceStack.getCount());
			if (destSlot != null) {
				// existing slot with same item type found
				ItemStack destStack = dest.getSlot(destSlot).get();
				// Room is measured against the item's default maximum stack size, not a
				// component-adjusted one. Example: dest holds 60 of a 64-max item and source holds
				// 10, so free is 4, 4 travel, dest becomes 64 and source keeps 6.
				Integer free = destStack.getItem().getDefaultMaxStackSize() - destStack.getCount();
				Integer candidates = sourceStack.getCount();
				Integer travellers = (candidates > free) ? free : candidates;
				if (travellers > 0) {
					// A new stack with the raised count replaces the dest slot instead of the
					// stored stack being grown.
					dest.setItem(destSlot, destStack.copyWithCount(destStack.getCount() + travellers));
					source.removeItem(sourceSlot, travellers);
					result = true;
				}
			} else {
				Integer destFreeSlot = findItemStackPos(dest, true);
				if (destFreeSlot != null) {
					// create a new slot for the item type
					dest.setItem(destFreeSlot, sourceStack.copy());
					// Runs after the copy was placed, so emptying the source stack does not touch
					// what dest received.
					source.removeItem(sourceSlot, sourceStack.getCount());
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the first slot holding the same item and components with space left, or null if
	 * there is none.
	 */
	private static final Integer findItemStackPos(BaseContainerBlockEntity blockEntity, ItemStack sourceStack, Integer sourceCount) {
		for (Integer counter = 0; counter < blockEntity.getContainerSize(); counter++) {
			ItemStack stack = blockEntity.getItem(counter);
			if (ItemStack.isSameItemSameComponents(sourceStack, stack)) {
				Integer spaceLeft = stack.getItem().getDefaultMaxStackSize() - stack.getCount();
				// The caller passes the count of a non-empty stack, at least one, so a slot
				// matches exactly when it has any room; a partial fit is accepted.
				if ((sourceCount <= spaceLeft) || (spaceLeft > 0)) {
					return counter;
				}
			}
		}
		return null;
	}

	private static final Integer findItemStackPos(BaseContainerBlockEntity blockEntity, Boolean seekEmptyStack) {
		for (Integer counter = 0; counter < blockEntity.getContainerSize(); counter++) {
			ItemStack stack = blockEntity.getItem(counter);
			Boolean check = false;
			if (seekEmptyStack) {
				// A slot counts as empty if it holds the ItemStack.EMPTY instance or its count is
				// below one; the other branch is the opposite test and finds occupied slots.
				check = ItemStack.EMPTY.equals(stack) || (stack.getCount() < 1);
			} else {
				check = !ItemStack.EMPTY.equals(stack) && (stack.getCount() > 0);
			}
			if (check) {
				return counter;
			}
		}
		return null;
	}

	@Override
	public void clearContent() {
		inventory.clear();
	}

	@Override
	public int getContainerSize() {
		return inventory.size();
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public ItemStack getItem(int slot) {
		return inventory.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack stack = inventory.get(slot);
		// Shrinks the stored stack in place and returns that same object, not a split-off part.
		stack.shrink(count);
		setChanged();
		return stack;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = inventory.get(slot);
		// Empties the stored stack to count zero without marking the entity changed.
		stack.shrink(stack.getCount());
		return stack;
	}

	@Override
	public void setItem(int slot, ItemStack itemStack) {
		inventory.set(slot, itemStack);
		setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		return false;
	}
}
