/*
 * Stand-in for the game engine's world: block states and block entities by position, the
 * villagers added to it and a random source seeded from the world seed. Unset positions read as
 * air.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Level {

	public final Random random;

	public final Dimension dimension = new Dimension();

	public final List<Villager> entities = new ArrayList<>();

	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

	public Level(long seed) {
		random = new Random(seed);
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state == null ? Blocks.AIR.defaultState() : state;
	}

	/**
	 * Placing a chest or a dispenser gives the position a new, empty block entity; placing
	 * anything else removes the one there.
	 */
	public void setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		if (state.getBlock() == Blocks.CHEST) {
			blockEntities.put(pos, new ChestBlockEntity());
		} else if (state.getBlock() == Blocks.DISPENSER) {
			blockEntities.put(pos, new DispenserBlockEntity());
		} else {
			blockEntities.remove(pos);
		}
	}

	public boolean isAirBlock(BlockPos pos) {
		return getBlockState(pos).getBlock().getMaterial() == Material.AIR;
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * The position just above the highest solid block in pos's column, or y 0 when the column
	 * has none.
	 */
	public BlockPos getTopSolidBlock(BlockPos pos) {
		for (int y = 255; y >= 0; --y) {
			if (getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).getBlock().getMaterial().isSolid()) {
				return new BlockPos(pos.getX(), y + 1, pos.getZ());
			}
		}
		return new BlockPos(pos.getX(), 0, pos.getZ());
	}

	public void addEntity(Villager villager) {
		entities.add(villager);
	}

	/**
	 * This stand-in has no difficulty settings: every position has the same local difficulty.
	 */
	public float getCurrentDifficultyAt(BlockPos pos) {
		return 1.0f;
	}

	public static class Dimension {

		public int getSeaLevel() {
			return 63;
		}

	}

}
