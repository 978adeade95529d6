/*
 * Stand-in for the game engine's slab properties: TYPE holds which half of the block a slab fills.
 */
package unnamed;

public final class SlabProperties {

	public enum Half {
		BOTTOM, TOP
	}

	public static final Object TYPE = "type";

	private SlabProperties() {
	}

}
