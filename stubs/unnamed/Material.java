/*
 * Stand-in for the game engine's block materials: whether a block is solid or liquid.
 */
package unnamed;

public enum Material {

	AIR(false, false),
	WATER(false, true),
	DECORATION(false, false),
	ROCK(true, false),
	EARTH(true, false),
	WOOD(true, false);

	private final boolean solid;

	private final boolean liquid;

	Material(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean isSolid() {
		return solid;
	}

	public boolean isLiquid() {
		return liquid;
	}

}
