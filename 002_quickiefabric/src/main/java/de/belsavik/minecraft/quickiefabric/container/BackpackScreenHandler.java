/*
 * Links a backpack stack, read from the packet buffer, to a 54-slot backpack grid followed by the
 * player's inventory and hotbar. The constructor reads the stack and then a hand byte, builds the
 * BackpackInventory and calls its method_5435. method_7595 passes the stored hand to the inventory
 * before calling its method_5432, which writes the contents back. method_7593 ignores any click or
 * number-key swap that involves an item with the same method_7964 value as the backpack, and
 * method_7601 moves stacks between the backpack grid and the player slots.
 */
package de.belsavik.minecraft.quickiefabric.container;

import de.belsavik.minecraft.quickiefabric.init.RegistryManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class BackpackScreenHandler extends class_1703 {

	private final BackpackInventory backpackInventory;
	private final class_1657 player;
	private final class_1799 thisStack;
	private final class_1268 hand;

	public BackpackScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
		super(RegistryManager.BACKPACK_SCREEN_HANDLER, syncId);
		player = playerInventory.field_7546;
		thisStack = buf.method_10819();
		// A positive byte selects field_5808; zero or a negative byte selects field_5810. The
		// buffer must hold the stack before this byte.
		hand = buf.readByte() > 0 ? class_1268.field_5808 : class_1268.field_5810;
		this.backpackInventory = BackpackInventory.getInventory(this, player, thisStack);
		this.backpackInventory.method_5435(player);

		// summon the backpack slots
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 9; x++) {
				// Backpack slots 0 to 53 become handler slots 0 to 53, in six rows of nine
				// starting at y = -10.
				this.method_7621(new class_1735(backpackInventory, x + y * 9, 8 + x * 18, -10 + y * 18));
			}
		}

		// summon the players inventory
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 9; x++) {
				// Player inventory slots 9 to 35 become handler slots 54 to 80, starting at y =
				// 112.
				this.method_7621(new class_1735(playerInventory, x + y * 9 + 9, 8 + x * 18, 112 + y * 18));
			}
		}

		// summon the players hotbar
		for (int x = 0; x < 9; x++) {
			// Hotbar slots 0 to 8 become handler slots 81 to 89, which method_7593 uses for
			// number-key swaps.
			this.method_7621(new class_1735(playerInventory, x, 8 + x * 18, 170));
		}
	}

	public class_1657 getPlayer() {
		return player;
	}

	public class_1263 getInventory() {
		return backpackInventory;
	}

	@Override
	public boolean method_7597(class_1657 playerEntity) {
		return backpackInventory.method_5443(playerEntity);
	}

	@Override
	public void method_7595(class_1657 player) {
		// The hand must be set before method_5432, which reads the held stack from it.
		backpackInventory.setHand(hand);
		backpackInventory.method_5432(player);
		super.method_7595(player);
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1799 itemStack = class_1799.field_8037;
		class_1735 slot = this.field_7761.get(index);
		if (slot != null && slot.method_7681()) {
			class_1799 itemStack2 = slot.method_7677();
			itemStack = itemStack2.method_7972();
			// The first 54 handler slots are the backpack, so their stacks go to handler slots 54
			// and above with the last flag true; other stacks go into the backpack. A failed move
			// returns an empty stack.
			if (index < 6 * 9) {
				if (!this.method_7616(itemStack2, 6 * 9, this.field_7761.size(), true))
					return class_1799.field_8037;
			} else {
				if (!this.method_7616(itemStack2, 0, 6 * 9, false))
					return class_1799.field_8037;
			}

			if (itemStack2.method_7960()) {
				slot.method_53512(class_1799.field_8037);
			} else {
				slot.method_7668();
			}
		}

		return itemStack;
	}

	@Override
	public void method_7593(int slotId, int quickCraftData, class_1713 actionType, class_1657 playerEntity) {
		// Actions of type field_7789 are dropped before any slot is looked at.
		if (class_1713.field_7789.equals(actionType)) {
			return;
		}
		// An id outside the slot list gives no slot and an empty stack, so only the swapped stack
		// is checked.
		class_1735 slot = slotId >= 0 && slotId < this.field_7761.size() ? this.field_7761.get(slotId) : null;
		class_1799 stack = slot == null ? class_1799.field_8037 : slot.method_7677();
		// A number key swaps the clicked slot with hotbar slot quickCraftData, here slot 81 +
		// quickCraftData, and the offhand key (40) with the offhand.
		class_1799 swapped = !class_1713.field_7791.equals(actionType) ? class_1799.field_8037
				: quickCraftData == 40 ? playerEntity.method_5998(class_1268.field_5810) : this.field_7761.get(81 + quickCraftData).method_7677();
		// the backpack itself must not be moved while it is open, by a click or by a swap
		if (!stack.method_7964().equals(thisStack.method_7964()) && !swapped.method_7964().equals(thisStack.method_7964())) {
			// field_7795 is passed on as field_7790; every other action type is passed on
			// unchanged.
			if (class_1713.field_7795.equals(actionType)) {
				super.method_7593(slotId, quickCraftData, class_1713.field_7790, playerEntity);
			} else {
				super.method_7593(slotId, quickCraftData, actionType, playerEntity);
			}
		}
	}

	@Environment(EnvType.CLIENT)
	public int getRows() {
		return 6;
	}

}
