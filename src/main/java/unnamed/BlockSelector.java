/*
 * Chooses the block state for each position of StructurePiece.fillWithRandomBlocks: select sets
 * the state for a position, and getBlockState returns it.
 */
package unnamed;

import java.util.Random;

public abstract class BlockSelector {

	protected BlockState blockState;

	/**
	 * Sets the state for the piece-local position; edge is true on any face of the filled box.
	 */
	public abstract void select(Random random, int x, int y, int z, boolean edge);

	public BlockState getBlockState() {
		return blockState;
	}

}
