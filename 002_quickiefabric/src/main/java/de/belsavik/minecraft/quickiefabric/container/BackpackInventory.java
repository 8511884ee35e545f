/*
 * Keeps a backpack stack's contents in its NBT under the "backpack" compound, as an "items" list
 * in which each written compound carries its "slot" index. A new inventory of
 * ItemBackpack.SLOTSIZE slots is filled from that list. When method_5432 runs, all slots are
 * written back to the stack in the hand given by setHand, so setHand must be called first, as
 * BackpackScreenHandler.method_7595 does. The static helpers read the stored stacks as a flat
 * list, or rewrite the list from groups of stacks split at each stack's method_7914 limit.
 */
package de.belsavik.minecraft.quickiefabric.container;

import de.belsavik.minecraft.quickiefabric.items.ItemBackpack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BackpackInventory extends class_1277 {
	/**
	 * These keys define the stored layout; changing one leaves data already on existing stacks
	 * unread.
	 */
	private static final String NBT_BACKPACK = "backpack";

	private static final String NBT_SLOT = "slot";
	private static final String NBT_ITEMS = "items";

	/**
	 * Read by method_5432 to find the stack to write back to; it stays null until setHand is
	 * called.
	 */
	private class_1268 hand;

	private BackpackInventory(class_2487 oldNbt, BackpackScreenHandler backpackScreenHandler) {
		// The inventory is sized before reading, so readItemsFromTag can drop entries whose slot
		// lies beyond this size.
		super(ItemBackpack.SLOTSIZE);
		this.readItemsFromTag(super.method_5439(), oldNbt);
	}

	/**
	 * constructor, reads the contents from the stack without a screen handler
	 * 
	 * @param backpack
	 */
	public BackpackInventory(class_1799 backpack) {
		// init guarantees the backpack compound exists, so method_10562 finds it even on a fresh
		// stack, which then yields an empty inventory.
		this(init(backpack).method_7948().method_10562(NBT_BACKPACK), null);
	}

	/**
	 * create the inventory from the contents of the stack
	 * 
	 * @param backpackScreenHandler
	 * @param player
	 * @param stack
	 * @return the inventory
	 */
	public static final BackpackInventory getInventory(BackpackScreenHandler backpackScreenHandler, class_1657 player,
			class_1799 stack) {
		return new BackpackInventory(init(stack).method_7948().method_10562(NBT_BACKPACK), backpackScreenHandler);
	}

	/**
	 * Adds an empty backpack compound only when the key is missing, leaving stored contents
	 * untouched; a null stack is returned as is.
	 */
	private static final class_1799 init(class_1799 stack) {
		if (stack != null && !stack.method_7948().method_10545(NBT_BACKPACK)) {
			stack.method_7948().method_10566(NBT_BACKPACK, new class_2487());
		}
		return stack;
	}

	@Override
	public void method_5435(class_1657 player) {
		super.method_5435(player);
		player.method_17356(class_3417.field_15226, class_3419.field_15248, 1F, 1F);
	}

	@Override
	public void method_5432(class_1657 player) {
		super.method_5432(player);
		class_1799 backpack = player.method_5998(hand);
		if (backpack != null) {
			// Replaces the whole backpack compound with a list built from the current slots, so a
			// slot emptied in the inventory disappears from the stored data.
			backpack.method_7948().method_10566(NBT_BACKPACK, this.writeItemsToTag(super.method_5439()));
		}
		player.method_5998(hand).method_7980(backpack.method_7969());
		player.method_17356(class_3417.field_15226, class_3419.field_15248, 1F, 1F);
	}

	/**
	 * get the items from the tag to the inventory
	 * 
	 * @param size
	 * @param nbt
	 */
	private void readItemsFromTag(Integer size, class_2487 nbt) {
		// The 10 asks for a list of compounds, which method_10602 then reads entry by entry.
		class_2499 nbtList = nbt.method_10554(NBT_ITEMS, 10);
		for (int i = 0; i < nbtList.size(); ++i) {
			class_2487 nbtCompound = nbtList.method_10602(i);
			int j = nbtCompound.method_10550(NBT_SLOT);
			// With size n, any slot below 0 or at n and above is skipped, so out-of-range entries
			// never reach the inventory.
			if (j >= 0 && j < size) {
				super.method_5447(j, class_1799.method_7915(nbtCompound));
			}
		}
	}

	private class_2487 writeItemsToTag(int slotsize) {
		class_2499 nbtList = new class_2499();
		// Only occupied slots are stored, each tagged with its own index, so gaps are kept when
		// the list is read back.
		for (int i = 0; i < slotsize; i++) {
			class_1799 itemStack = super.method_5438(i);
			if (itemStack != null && !itemStack.method_7960()) {
				nbtList.add(prepareCompoundTag(i, itemStack));
			}
		}
		class_2487 compoundTag = new class_2487();
		compoundTag.method_10566(NBT_ITEMS, nbtList);
		return compoundTag;
	}

	private static final class_2487 prepareCompoundTag(Integer slot, class_1799 itemStack) {
		class_2487 compoundTag = new class_2487();
		// The slot is written first, then the stack adds its own fields to the same compound.
		compoundTag.method_10569(NBT_SLOT, slot);
		itemStack.method_7953(compoundTag);
		return compoundTag;
	}

	public void setHand(class_1268 hand) {
		this.hand = hand;
	}

	/**
	 * get items from backpack as a list
	 * 
	 * @param backpack
	 * @return the items
	 */
	public static List<class_1799> getItemsFromBackpack(class_1799 backpack) {
		// Returns the stacks in stored list order without their slot positions, skipping entries
		// outside 0 to SLOTSIZE - 1.
		class_2487 nbt = init(backpack).method_7948().method_10562(NBT_BACKPACK);
		class_2499 nbtList = nbt.method_10554(NBT_ITEMS, 10);
		List<class_1799> items = new ArrayList<>();
		for (int i = 0; i < nbtList.size(); ++i) {
			class_2487 nbtCompound = nbtList.method_10602(i);
			int j = nbtCompound.method_10550(NBT_SLOT);
			if (j >= 0 && j < ItemBackpack.SLOTSIZE) {
				class_1799 stack = class_1799.method_7915(nbtCompound);
				items.add(stack);
			}
		}
		return items;
	}

	/**
	 * Each non-empty group is treated as one item kind: counts are summed and written out as
	 * consecutive slots at up to the first stack's method_7914. For example, counts 40 and 50 with
	 * a limit of 64 give slot 0 with 64 and slot 1 with 26. method_7939 is called on the caller's
	 * first stack, so its count changes. Slot numbers keep counting across groups, and slots at
	 * SLOTSIZE or above are dropped when read back.
	 */
	public static void setItemsToBackpack(class_1799 backpack, Collection<List<class_1799>> itemStacks) {
		class_2499 nbtList = new class_2499();
		Integer slot = 0;
		for (List<class_1799> stacks : itemStacks) {
			if (stacks != null && stacks.size() > 0) {
				class_1799 stack = stacks.get(0);
				Integer leftCount = 0;
				for (class_1799 is : stacks) {
					leftCount += is.method_7947();
				}
				// A group whose counts sum to zero writes nothing and uses no slot.
				while (leftCount > 0) {
					if (leftCount > stack.method_7914()) {
						stack.method_7939(stack.method_7914());
						leftCount -= stack.method_7914();
					} else {
						stack.method_7939(leftCount);
						leftCount = 0;
					}
					nbtList.add(prepareCompoundTag(slot, stack));
					slot++;
				}
			}
		}
		class_2487 compoundTag = new class_2487();
		compoundTag.method_10566(NBT_ITEMS, nbtList);
		backpack.method_7948().method_10566(NBT_BACKPACK, compoundTag);
	}

	/**
	 * set items to backpack from an inventory
	 * 
	 * @param backpack
	 * @param backpackInventory
	 */
	public static void setItemsToBackpack(class_1799 backpack, BackpackInventory backpackInventory) {
		// Each slot becomes a one-stack group, in slot order, so stored slots are renumbered from
		// 0 with a zero-count slot adding nothing.
		Collection<List<class_1799>> itemStacks = new ArrayList<>();
		for (int i = 0; i < backpackInventory.method_5439(); i++) {
			class_1799 stack = backpackInventory.method_5438(i);
			List<class_1799> list = new ArrayList<>();
			list.add(stack);
			itemStacks.add(list);
		}
		BackpackInventory.setItemsToBackpack(backpack, itemStacks);
	}

}
