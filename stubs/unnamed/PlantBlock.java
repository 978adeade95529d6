/*
 * Stand-in for the game engine's plant block type.
 */
package unnamed;

public class PlantBlock extends Block {

	public PlantBlock(String name, Material material) {
		super(name, material);
	}

}
