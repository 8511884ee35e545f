/*
 * Places one SULFORPAD block during world generation. It walks a column from the feature's origin,
 * moving one position with each pass, and places the block one step past the first position that
 * matches a fixed block and whose next position passes method_26215.
 */
package de.belsavik.minecraft.quickiefabric.world.gen.feature;

import com.mojang.serialization.Codec;

import de.belsavik.minecraft.quickiefabric.blocks.QuickieBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

@Deprecated
public class SulforpadFeature extends class_3031<SulforpadFeatureConfig> {

	public SulforpadFeature(Codec<SulforpadFeatureConfig> codec) {
		super(codec);
	}

	@Override
	public boolean method_13151(class_5821<SulforpadFeatureConfig> context) {
		class_5281 world = context.method_33652();
		class_2338 pos = context.method_33655();
		class_2680 blockState = QuickieBlocks.SULFORPAD.method_9564();
		class_2338 currentPos = new class_2338(pos);
		// The scan is capped at world.method_31605() steps, so if no position matches it returns
		// false and places nothing.
		for (int y = 0; y < world.method_31605(); y++) {
			currentPos = currentPos.method_10084();
			if (world.method_8320(currentPos).method_27852(class_2246.field_10164) && world.method_8320(currentPos.method_10084()).method_26215()) {
				world.method_8652(currentPos.method_10084(), blockState, 16);
				currentPos = currentPos.method_10084();
				return true;
			}
		}
		return false;
	}
}
