/*
 * Holds fixed resource identifiers, each a namespace:path pair in the "quickly" namespace. They
 * are built once, when the class is first loaded, and then shared as unchanging constants. The
 * class has only static fields and no methods, so callers read the fields directly and compare
 * identifiers by value. Each path is its field name in lower case, and no two paths repeat, so
 * every constant names a distinct resource.
 */
package de.belsavik.minecraft.name;

import net.minecraft.resources.Identifier;

/**
 * All members are static, so no instance is needed to read any identifier.
 */
public class ID {

	/**
	 * fromNamespaceAndPath checks the path and throws on characters outside lower-case letters,
	 * digits and _ - . /. Because these are static initializers, one bad path makes loading the
	 * whole class fail, and with it every other constant here.
	 */
	public static final Identifier STUB = Identifier.fromNamespaceAndPath("quickly", "stub");
	public static final Identifier RAWTURQUOISE = Identifier.fromNamespaceAndPath("quickly", "rawturquoise");
	public static final Identifier TURQUOISEINGOT = Identifier.fromNamespaceAndPath("quickly", "turquoiseingot");
	public static final Identifier COTTON = Identifier.fromNamespaceAndPath("quickly", "cotton");
	public static final Identifier COTTONPLANT = Identifier.fromNamespaceAndPath("quickly", "cottonplant");
	public static final Identifier COTTONSEED = Identifier.fromNamespaceAndPath("quickly", "cottonseed");
	public static final Identifier PILLOW = Identifier.fromNamespaceAndPath("quickly", "pillow");
	public static final Identifier CANOLA = Identifier.fromNamespaceAndPath("quickly", "canola");
	public static final Identifier CANOLAPLANT = Identifier.fromNamespaceAndPath("quickly", "canolaplant");
	public static final Identifier CANOLASEED = Identifier.fromNamespaceAndPath("quickly", "canolaseed");
	public static final Identifier CANOLABOTTLE = Identifier.fromNamespaceAndPath("quickly", "canolabottle");
	/**
	 * The call is wrapped over two lines only for width. The path string itself must stay
	 * unbroken, because a space or capital letter would be rejected when the class loads.
	 */
	public static final Identifier CANOLABOTTLESTACK = Identifier.fromNamespaceAndPath("quickly",
			"canolabottlestack");
	/**
	 * Underscores are legal path characters, so this path keeps the word separators of its field
	 * name, unlike the joined-up paths around it.
	 */
	public static final Identifier ROTTEN_FLESH_STRIPES = Identifier.fromNamespaceAndPath("quickly",
			"rotten_flesh_stripes");
	public static final Identifier OXIDIZEDCOPPERPOWDER = Identifier.fromNamespaceAndPath("quickly",
			"oxidizedcopperpowder");
	public static final Identifier COPPERSTRING = Identifier.fromNamespaceAndPath("quickly", "copperstring");
	public static final Identifier COPPERPOWDER = Identifier.fromNamespaceAndPath("quickly", "copperpowder");
	public static final Identifier COPPERSTUB = Identifier.fromNamespaceAndPath("quickly", "copperstub");
	public static final Identifier COPPERSTICK = Identifier.fromNamespaceAndPath("quickly", "copperstick");

	/**
	 * The blank lines split the constants into three runs. The grouping is only visual and changes
	 * nothing at runtime.
	 */
	public static final Identifier SPEEDPOWDER = Identifier.fromNamespaceAndPath("quickly", "speedpowder");
	public static final Identifier QUICKIEPOWDER = Identifier.fromNamespaceAndPath("quickly", "quickiepowder");
	public static final Identifier SPEEDINGOT = Identifier.fromNamespaceAndPath("quickly", "speedingot");
	public static final Identifier QUICKIEINGOT = Identifier.fromNamespaceAndPath("quickly", "quickieingot");
	public static final Identifier MAGNIFIER = Identifier.fromNamespaceAndPath("quickly", "magnifier");
	public static final Identifier SALPETER = Identifier.fromNamespaceAndPath("quickly", "salpeter");
	public static final Identifier SULFOR = Identifier.fromNamespaceAndPath("quickly", "sulfor");
	public static final Identifier CARROTSTACK = Identifier.fromNamespaceAndPath("quickly", "carrotstack");
	public static final Identifier POTATOSTACK = Identifier.fromNamespaceAndPath("quickly", "potatostack");
	/**
	 * From here to QUICKIEPOWDERWATERHOE the paths pair up: each speedpowder path has a
	 * quickiepowder counterpart with the same suffix, for example speedpowderaxe and
	 * quickiepowderaxe.
	 */
	public static final Identifier SPEEDPOWDERAXE = Identifier.fromNamespaceAndPath("quickly",
			"speedpowderaxe");
	public static final Identifier SPEEDPOWDERHOE = Identifier.fromNamespaceAndPath("quickly",
			"speedpowderhoe");
	public static final Identifier SPEEDPOWDERPICKAXE = Identifier.fromNamespaceAndPath("quickly",
			"speedpowderpickaxe");
	public static final Identifier SPEEDPOWDERSHEARS = Identifier.fromNamespaceAndPath("quickly",
			"speedpowdershears");
	public static final Identifier SPEEDPOWDERSHOVEL = Identifier.fromNamespaceAndPath("quickly",
			"speedpowdershovel");
	public static final Identifier SPEEDPOWDERWATERHOE = Identifier.fromNamespaceAndPath("quickly",
			"speedpowderwaterhoe");
	public static final Identifier QUICKIEPOWDERAXE = Identifier.fromNamespaceAndPath("quickly",
			"quickiepowderaxe");
	public static final Identifier QUICKIEPOWDERHOE = Identifier.fromNamespaceAndPath("quickly",
			"quickiepowderhoe");
	public static final Identifier QUICKIEPOWDERPICKAXE = Identifier.fromNamespaceAndPath("quickly",
			"quickiepowderpickaxe");
	public static final Identifier QUICKIEPOWDERSHEARS = Identifier.fromNamespaceAndPath("quickly",
			"quickiepowdershears");
	public static final Identifier QUICKIEPOWDERSHOVEL = Identifier.fromNamespaceAndPath("quickly",
			"quickiepowdershovel");
	public static final Identifier QUICKIEPOWDERWATERHOE = Identifier.fromNamespaceAndPath("quickly",
			"quickiepowderwaterhoe");
	/**
	 * The four turquoise paths use an underscore between the material and the piece, while the
	 * other turquoise paths above and below are written joined, such as rawturquoise.
	 */
	public static final Identifier TURQUOISE_BOOTS = Identifier.fromNamespaceAndPath("quickly",
			"turquoise_boots");
	public static final Identifier TURQUOISE_HELMET = Identifier.fromNamespaceAndPath("quickly",
			"turquoise_helmet");
	public static final Identifier TURQUOISE_LEGGINGS = Identifier.fromNamespaceAndPath("quickly",
			"turquoise_leggings");
	public static final Identifier TURQUOISE_CHESTPLATE = Identifier.fromNamespaceAndPath("quickly",
			"turquoise_chestplate");
	public static final Identifier KELPBUNDLE = Identifier.fromNamespaceAndPath("quickly", "kelpbundle");

	/**
	 * Paths in this last run mostly start with block or ore, but that prefix is only part of the
	 * string. The identifier does not know whether it will name a block, an item or anything else.
	 */
	public static final Identifier BLOCKTURQUOISE = Identifier.fromNamespaceAndPath("quickly", "blockturquoise");
	public static final Identifier ORETURQUOISE = Identifier.fromNamespaceAndPath("quickly", "oreturquoise");
	public static final Identifier OREDEEPSLATETURQUOISE = Identifier.fromNamespaceAndPath("quickly", "oredeepslateturquoise");
	public static final Identifier BLOCKCOTTONPLANT = Identifier.fromNamespaceAndPath("quickly", "blockcottonplant");
	public static final Identifier BLOCKCANOLAPLANT = Identifier.fromNamespaceAndPath("quickly", "blockcanolaplant");
	public static final Identifier LAVAHOARDER = Identifier.fromNamespaceAndPath("quickly", "lavahoarder");
	public static final Identifier BLOCKQUICKIEPOWDER = Identifier.fromNamespaceAndPath("quickly", "blockquickiepowder");
	public static final Identifier BLOCKSPEEDPOWDER = Identifier.fromNamespaceAndPath("quickly", "blockspeedpowder");
	public static final Identifier MONSTERHOARDER = Identifier.fromNamespaceAndPath("quickly", "monsterhoarder");
	public static final Identifier ITEMHOARDER = Identifier.fromNamespaceAndPath("quickly", "itemhoarder");
	public static final Identifier DRILL = Identifier.fromNamespaceAndPath("quickly", "drill");
	public static final Identifier BLOCKSTACKER = Identifier.fromNamespaceAndPath("quickly", "blockstacker");
	public static final Identifier DIRTSALPETER = Identifier.fromNamespaceAndPath("quickly", "dirtsalpeter");
	public static final Identifier SANDSALPETER = Identifier.fromNamespaceAndPath("quickly", "sandsalpeter");
	/**
	 * Like the other wrapped calls, only the line breaks differ. The path must still match the
	 * field name in lower case to keep the pattern that every path here follows.
	 */
	public static final Identifier OREDEEPSLATESULFOR = Identifier.fromNamespaceAndPath("quickly",
			"oredeepslatesulfor");
	public static final Identifier ORENETHERSULFOR = Identifier.fromNamespaceAndPath("quickly", "orenethersulfor");
	public static final Identifier ORESALPETER = Identifier.fromNamespaceAndPath("quickly", "oresalpeter");
	public static final Identifier ORESANDSALPETER = Identifier.fromNamespaceAndPath("quickly", "oresandsalpeter");
	public static final Identifier ORESULFOR = Identifier.fromNamespaceAndPath("quickly", "oresulfor");
	public static final Identifier ORESPEEDPOWDER = Identifier.fromNamespaceAndPath("quickly", "orespeedpowder");
	public static final Identifier OREDEEPSLATESPEEDPOWDER = Identifier.fromNamespaceAndPath("quickly",
			"oredeepslatespeedpowder");
	public static final Identifier BLOCKSALPETER = Identifier.fromNamespaceAndPath("quickly", "blocksalpeter");
	/**
	 * Identifiers are immutable value objects, so handing these shared public constants to any
	 * caller never lets one caller change what another sees.
	 */
	public static final Identifier BLOCKSULFOR = Identifier.fromNamespaceAndPath("quickly", "blocksulfor");
}
