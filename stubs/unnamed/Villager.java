/*
 * Stand-in for the game engine's villager entity: a position and a profession.
 */
package unnamed;

public class Villager {

	private final Level level;

	double x;

	double y;

	double z;

	private int profession;

	public Villager(Level level) {
		this.level = level;
	}

	public void moveTo(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Picks one of five starting professions with the level's random source.
	 */
	public void finalizeSpawn(float difficulty, Object data) {
		profession = level.random.nextInt(5);
	}

	public int getProfession() {
		return profession;
	}

	public void setProfession(int profession) {
		this.profession = profession;
	}

}
