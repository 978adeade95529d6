/*
 * Stand-in for the game engine's block entity: the items held at one position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BlockEntity {

	public final List items = new ArrayList();

}
