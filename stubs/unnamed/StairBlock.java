/*
 * Stand-in for the game engine's stairs block type.
 */
package unnamed;

public class StairBlock extends Block {

	public StairBlock(String name, Material material) {
		super(name, material);
	}

}
