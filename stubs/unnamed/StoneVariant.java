/*
 * Stand-in for the game engine's stone variants, as block metadata.
 */
package unnamed;

public enum StoneVariant {

	DEFAULT(0),
	SMOOTH(2);

	private final int metadata;

	StoneVariant(int metadata) {
		this.metadata = metadata;
	}

	public int getMetadata() {
		return metadata;
	}

}
