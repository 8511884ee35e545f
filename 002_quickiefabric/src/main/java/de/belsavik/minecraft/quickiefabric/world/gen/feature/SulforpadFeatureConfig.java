/*
 * Holds one identifier as feature configuration, read and written through CODEC.
 */
package de.belsavik.minecraft.quickiefabric.world.gen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_3037;

@Deprecated
public record SulforpadFeatureConfig(class_2960 blockId) implements class_3037 {

	/**
	 * The serialized key is "blockID", in different case from the component blockId, so data must
	 * use "blockID".
	 */
	public static Codec<SulforpadFeatureConfig> CODEC = RecordCodecBuilder.create((o) -> {
		return o.group(
				class_2960.field_25139.fieldOf("blockID").forGetter(SulforpadFeatureConfig::blockId))
			.apply(o, SulforpadFeatureConfig::new);
	});
}
