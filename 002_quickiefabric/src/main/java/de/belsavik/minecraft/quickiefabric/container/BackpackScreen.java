/*
 * Draws the backpack screen for BackpackScreenHandler on the client. The background texture is
 * centred in a 176 by 222 area, and an 18 by 18 slot texture is drawn for each backpack slot, in
 * rows of nine. The title is moved out of sight once the superclass init has run. Rendering calls
 * method_52752, then the superclass render, then method_2380, in that order.
 */
package de.belsavik.minecraft.quickiefabric.container;

import de.belsavik.minecraft.quickiefabric.items.ItemBackpack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3936;
import net.minecraft.class_465;

/**
 * BackpackScreen
 * 
 *
 */
@Environment(EnvType.CLIENT)
public class BackpackScreen extends class_465<BackpackScreenHandler> implements class_3936<BackpackScreenHandler> {

	private static final class_2960 TEXTURE = new class_2960("quickiefabric", "textures/gui/backpack.png");
	private static final class_2960 SLOT_TEXTURE = new class_2960("quickiefabric", "textures/gui/slot.png");

	private final Integer containerHeight = 222;
	private final Integer containerWidth = 176;

	public BackpackScreen(BackpackScreenHandler aHandler, class_1661 playerInventory, class_2561 text) {
		// The given text is not passed on; the superclass receives class_2561.method_43473()
		// instead.
		super(aHandler, playerInventory, class_2561.method_43473());
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		// move the title out of sight
		this.field_25270 = -1000;
	}

	private void drawSlots(class_332 context, int guiX, int guiY) {
		context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
		// Rows are SLOTSIZE / 9 in integer division, so any remainder below nine is not drawn; 7
		// and 17 set the grid's offset inside the panel.
		for (int i = 0; i < (Integer) ItemBackpack.SLOTSIZE / 9; i++) {
			for (int j = 0; j < 9; j++) {
				context.method_25302(SLOT_TEXTURE, guiX + 7 + j * 18, guiY + 17 + i * 18, 0, 0, 18, 18);
			}
		}
	}

	@Override
	public void method_25394(class_332 drawContext, int mouseX, int mouseY, float partialTicks) {
		method_52752(drawContext);
		super.method_25394(drawContext, mouseX, mouseY, partialTicks);
		method_2380(drawContext, mouseX, mouseY);
	}

	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
		// For example, a screen 400 wide gives guiX = (400 - 176) / 2 = 112.
		int guiX = (this.field_22789 - containerWidth) / 2;
		int guiY = (this.field_22790 - containerHeight) / 2;
		context.method_25302(TEXTURE, guiX, guiY, 0, 0, containerWidth, containerHeight);
		drawSlots(context, guiX, guiY);
	}

}
