/*
 * Adds a source and a destination offset, each a class_2350, to the class_2343 contract.
 */
package de.belsavik.minecraft.quickiefabric.blocks.help;

import net.minecraft.class_2343;
import net.minecraft.class_2350;

public interface BlockStacker extends class_2343 {

	public class_2350 getSourceOffset();
	
	public class_2350 getDestOffset();
}
