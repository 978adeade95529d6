/*
 * Stand-in for the game engine's block type: a name and a material, from which block states are
 * made.
 */
package unnamed;

import java.util.HashMap;

public class Block {

	private final String name;

	private final Material material;

	public Block(String name, Material material) {
		this.name = name;
		this.material = material;
	}

	public String getName() {
		return name;
	}

	public Material getMaterial() {
		return material;
	}

	public BlockState defaultState() {
		return getStateFromData(0);
	}

	public BlockState getStateFromData(int metadata) {
		return new BlockState(this, metadata, new HashMap<>());
	}

	/**
	 * The state to place; blocks in this stand-in have no placement rules, so it is the given one.
	 */
	public BlockState getStateForPlacement(Level level, BlockPos pos, BlockState state) {
		return state;
	}

}
