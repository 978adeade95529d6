/*
 * An axis-aligned box of block positions, inclusive of its edges on every axis. Pieces and starts
 * keep their world-space extent in one, the region being generated is passed as one, and
 * toNbt and the CompoundTag constructor save and read back its six bounds.
 */
package unnamed;

public class BoundingBox {

	public int minX;

	public int minY;

	public int minZ;

	public int maxX;

	public int maxY;

	public int maxZ;

	public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public BoundingBox(CompoundTag tag) {
		this(tag.getInt("MinX"), tag.getInt("MinY"), tag.getInt("MinZ"), tag.getInt("MaxX"), tag.getInt("MaxY"), tag.getInt("MaxZ"));
	}

	/**
	 * A box holding nothing, with its mins above and its maxes below every coordinate, so that
	 * expanding it by another box gives exactly that box.
	 */
	public static BoundingBox empty() {
		return new BoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
	}

	/**
	 * Grows this box to take in the other.
	 */
	public void expand(BoundingBox other) {
		minX = Math.min(minX, other.minX);
		minY = Math.min(minY, other.minY);
		minZ = Math.min(minZ, other.minZ);
		maxX = Math.max(maxX, other.maxX);
		maxY = Math.max(maxY, other.maxY);
		maxZ = Math.max(maxZ, other.maxZ);
	}

	public boolean intersects(BoundingBox other) {
		return maxX >= other.minX && minX <= other.maxX && maxY >= other.minY && minY <= other.maxY && maxZ >= other.minZ && minZ <= other.maxZ;
	}

	public boolean contains(BlockPos pos) {
		return pos.getX() >= minX && pos.getX() <= maxX && pos.getY() >= minY && pos.getY() <= maxY && pos.getZ() >= minZ && pos.getZ() <= maxZ;
	}

	/**
	 * The middle of the box, rounded up on an axis with an even number of blocks: x 0..3 gives 2.
	 */
	public BlockPos getCenter() {
		return new BlockPos(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2, minZ + (maxZ - minZ + 1) / 2);
	}

	/**
	 * maxY less minY, one less than the box's height in blocks.
	 */
	public int getYSpan() {
		return maxY - minY;
	}

	public void move(int dx, int dy, int dz) {
		minX += dx;
		minY += dy;
		minZ += dz;
		maxX += dx;
		maxY += dy;
		maxZ += dz;
	}

	public CompoundTag toNbt() {
		CompoundTag tag = new CompoundTag();
		tag.put("MinX", minX);
		tag.put("MinY", minY);
		tag.put("MinZ", minZ);
		tag.put("MaxX", maxX);
		tag.put("MaxY", maxY);
		tag.put("MaxZ", maxZ);
		return tag;
	}

}
