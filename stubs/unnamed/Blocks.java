/*
 * Stand-in for the game engine's block registry: the blocks that the structure code names.
 */
package unnamed;

/**
 * Shared Block constants, each with a name and a material; other code compares blocks by
 * reference, as Level.setBlock does for CHEST and DISPENSER.
 */
public final class Blocks {

	public static final Block AIR = new Block("air", Material.AIR);
	public static final Block WATER = new Block("water", Material.WATER);
	public static final Block GRASS = new Block("grass", Material.EARTH);
	public static final Block DIRT = new Block("dirt", Material.EARTH);
	public static final Block STONE = new Block("stone", Material.ROCK);
	public static final Block GRANITE = new Block("granite", Material.ROCK);
	public static final Block COBBLESTONE = new Block("cobblestone", Material.ROCK);
	public static final Block SANDSTONE = new Block("sandstone", Material.ROCK);
	public static final Block WOODEN_SLAB = new Block("wooden_slab", Material.WOOD);
	public static final Block STONE_SLAB = new Block("stone_slab", Material.ROCK);
	public static final Block SANDSTONE_SLAB = new Block("sandstone_slab", Material.ROCK);
	public static final Block PURPUR_SLAB = new Block("purpur_slab", Material.ROCK);
	public static final Block RED_SANDSTONE_SLAB = new Block("red_sandstone_slab", Material.ROCK);
	public static final Block LEVER = new Block("lever", Material.DECORATION);
	public static final Block PISTON = new Block("piston", Material.ROCK);
	public static final Block PISTON_HEAD = new Block("piston_head", Material.ROCK);
	public static final Block FURNACE = new Block("furnace", Material.ROCK);
	public static final Block COCOA = new Block("cocoa", Material.DECORATION);
	public static final Block OBSERVER = new Block("observer", Material.ROCK);
	public static final Block DROPPER = new Block("dropper", Material.ROCK);
	public static final Block DISPENSER = new Block("dispenser", Material.ROCK);
	public static final Block CHEST = new Block("chest", Material.WOOD);
	public static final Block WOODEN_DOOR = new Block("wooden_door", Material.WOOD);

	private Blocks() {
	}

}
