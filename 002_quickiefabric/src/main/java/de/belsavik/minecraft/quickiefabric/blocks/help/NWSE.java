package de.belsavik.minecraft.quickiefabric.blocks.help;

/**
 * North West South East enum
 * 
 *
 */
public enum NWSE {
	NORTH,
	SOUTH,
	EAST,
	WEST,
	/**
	 * Stands for no direction.
	 */
	NONE
	;
}
