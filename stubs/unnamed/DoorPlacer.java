/*
 * Stand-in for the game engine's door placement: a lower half carrying the facing's horizontal
 * index and an upper half above it with metadata 8.
 */
package unnamed;

public final class DoorPlacer {

	private DoorPlacer() {
	}

	public static void place(Level level, BlockPos pos, Direction facing, Block door) {
		level.setBlock(pos, door.getStateFromData(facing.getHorizontalIndex()), 2);
		level.setBlock(pos.up(), door.getStateFromData(8), 2);
	}

}
