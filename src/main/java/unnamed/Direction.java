/*
 * The six directions, with the data value that NBT and metadata store (DOWN 0 to EAST 5) and the
 * horizontal index that piece metadata uses (SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for DOWN and
 * UP).
 */
package unnamed;

public enum Direction {

	DOWN(0, -1),
	UP(1, -1),
	NORTH(2, 2),
	SOUTH(3, 0),
	WEST(4, 1),
	EAST(5, 3);

	private static final Direction[] BY_HORIZONTAL_INDEX = {SOUTH, WEST, NORTH, EAST};

	private final int data;

	private final int horizontalIndex;

	Direction(int data, int horizontalIndex) {
		this.data = data;
		this.horizontalIndex = horizontalIndex;
	}

	public int getData() {
		return data;
	}

	public int getHorizontalIndex() {
		return horizontalIndex;
	}

	/**
	 * Opposite directions are paired in data order: DOWN and UP, NORTH and SOUTH, WEST and EAST.
	 */
	public Direction getOpposite() {
		return byData(data ^ 1);
	}

	/**
	 * Any int is taken modulo 6, so -1 gives EAST.
	 */
	public static Direction byData(int data) {
		return values()[Math.floorMod(data, 6)];
	}

	/**
	 * Any int is taken modulo 4, so -1 gives EAST.
	 */
	public static Direction byHorizontalIndex(int index) {
		return BY_HORIZONTAL_INDEX[Math.floorMod(index, 4)];
	}

}
