/*
 * Builds a class_6017 from fixed bounds that reports min and max unchanged and draws each sample
 * with random.method_39332(min, max).
 */
package de.belsavik.minecraft.quickiefabric.blocks.help;

import net.minecraft.class_5819;
import net.minecraft.class_6017;
import net.minecraft.class_6018;

public class IntProviderHelper {

	public static final class_6017 of(Integer min, Integer max) {
		return new class_6017() {
			
			@Override
			public class_6018<?> method_35012() {
				return class_6018.field_29947;
			}

			@Override
			public int method_35009() {
				// The bounds are unboxed on every call, so a null min or max throws here, not in
				// of.
				return min;
			}

			@Override
			public int method_35011() {
				return max;
			}

			@Override
			public int method_35008(class_5819 random) {
				return random.method_39332(min, max);
			}
		};
	}

}
