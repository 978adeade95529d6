/*
 * Holds a generated structure's pieces, their enclosing bounding box and its chunk coordinates.
 * Children are kept in insertion order: recalculateBoundingBox unions their boxes,
 * postProcessChildren builds the ones touching a region, and the adjust methods move the structure
 * and every child vertically by the same amount. saveToNbt writes each child through its own
 * saveToNbt, and loadFromNbt rebuilds them through StructureIo in the same order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class StructureStart {

	protected LinkedList children = new LinkedList();

	protected BoundingBox boundingBox;

	private int chunkX;

	private int chunkZ;

	public StructureStart() {
	}

	public StructureStart(int chunkX, int chunkZ) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	public BoundingBox getBoundingBox() {
		return boundingBox;
	}

	public LinkedList getChildren() {
		return children;
	}

	/**
	 * Generates the children that intersect the given bounding box, removing those whose generation fails.
	 */
	public void postProcessChildren(Level level, Random random, BoundingBox boundingBox) {
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			StructurePiece piece = (StructurePiece) iterator.next();
			// Pieces outside the region are left in place for a later pass. A piece whose
			// addComponentParts returns false is removed and will not be saved. Every child needs
			// a bounding box here.
			if (piece.getBoundingBox().intersects(boundingBox) && !piece.addComponentParts(level, random, boundingBox)) {
				iterator.remove();
			}
		}
	}

	protected void recalculateBoundingBox() {
		// Call this after children are added and before saveToNbt, which reads the box.
		boundingBox = BoundingBox.empty();
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			StructurePiece piece = (StructurePiece) iterator.next();
			boundingBox.expand(piece.getBoundingBox());
		}
	}

	/**
	 * @return the serialized NBT containing the position, bounding box, and children
	 */
	public CompoundTag saveToNbt(int chunkX, int chunkZ) {
		CompoundTag tag = new CompoundTag();
		tag.put("id", StructureIo.getId(this));
		// The coordinates come from the arguments, not from the fields.
		tag.put("ChunkX", chunkX);
		tag.put("ChunkZ", chunkZ);
		tag.put("BB", boundingBox.toNbt());
		ListTag childList = new ListTag();
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			StructurePiece piece = (StructurePiece) iterator.next();
			childList.add(piece.saveToNbt());
		}
		tag.put("Children", childList);
		writeAdditionalData(tag);
		return tag;
	}

	public void writeAdditionalData(CompoundTag tag) {
	}

	public void loadFromNbt(Level level, CompoundTag tag) {
		this.chunkX = tag.getInt("ChunkX");
		this.chunkZ = tag.getInt("ChunkZ");
		if (tag.contains("BB")) {
			this.boundingBox = new BoundingBox(tag.getCompound("BB"));
		}
		ListTag childList = tag.getList("Children", 10);
		for (int i = 0; i < childList.size(); ++i) {
			// Children are appended without clearing the list, so this expects a start that has no
			// children yet.
			children.add(StructureIo.load(childList.get(i), level));
		}
		readAdditionalData(tag);
	}

	public void readAdditionalData(CompoundTag tag) {
	}

	protected void adjustToRandomHeight(Level level, Random random, int seaLevel) {
		// Example: seaLevel 10 gives randomMax 53. A span that gives height 21 gets up to 31
		// added, say reaching 30; with maxY 40, everything then moves down by 10 so the top sits
		// at 30. Heights at or above randomMax are used as they are.
		int randomMax = 63 - seaLevel;
		int height = boundingBox.getYSpan() + 1;
		if (height < randomMax) {
			height += random.nextInt(randomMax - height);
		}
		int deltaY = height - boundingBox.maxY;
		boundingBox.move(0, deltaY, 0);
		for (StructurePiece piece : (LinkedList<StructurePiece>) children) {
			piece.getBoundingBox().move(0, deltaY, 0);
		}
	}

	protected void adjustToRandomHeightRange(Level level, Random random, int minY, int maxY) {
		// Number of possible bottom positions. Example: minY 10, maxY 20 and a span of 5 give 6,
		// so the new bottom falls between 10 and 15. At 1 or less, the bottom goes to minY.
		int height = maxY - minY + 1 - boundingBox.getYSpan();
		int deltaY;
		if (height > 1) {
			deltaY = minY + random.nextInt(height);
		} else {
			deltaY = minY;
		}
		// Converts the target bottom into an offset from the current minY.
		deltaY -= boundingBox.minY;
		boundingBox.move(0, deltaY, 0);
		for (StructurePiece piece : (LinkedList<StructurePiece>) children) {
			piece.getBoundingBox().move(0, deltaY, 0);
		}
	}

	/**
	 * By default every start is valid and can generate in any chunk, and postProcessChunk does
	 * nothing.
	 */
	public boolean isValid() {
		return true;
	}

	public boolean canGenerateIn(ChunkAccess chunk) {
		return true;
	}

	public void postProcessChunk(ChunkAccess chunk) {
	}

	public int getChunkX() {
		return chunkX;
	}

	public int getChunkZ() {
		return chunkZ;
	}

}
