/*
 * Stand-in for the game engine's block position: an immutable x, y, z that keys maps.
 */
package unnamed;

public class BlockPos {

	private final int x;

	private final int y;

	private final int z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos(BlockPos pos) {
		this(pos.x, pos.y, pos.z);
	}

	/**
	 * The block the villager stands in, its position floored on each axis.
	 */
	public BlockPos(Villager villager) {
		this((int) Math.floor(villager.x), (int) Math.floor(villager.y), (int) Math.floor(villager.z));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public BlockPos up() {
		return new BlockPos(x, y + 1, z);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof BlockPos && ((BlockPos) other).x == x && ((BlockPos) other).y == y && ((BlockPos) other).z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

}
