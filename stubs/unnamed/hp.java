/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

import java.util.Arrays;

/** The mob table: name, id and the item each drops. */
public class hp {
	private static final String[] NAMES = {"Monster", "Creeper", "Skeleton", "Spider", "Giant", "Zombie", "Slime",
		"Ghast", "PigZombie", "Pig", "Sheep", "Cow", "Chicken"};
	private static final int[] IDS = {49, 50, 51, 52, 53, 54, 55, 56, 57, 90, 91, 92, 93};
	private static final int[] LOOT = {0, 289, 262, 287, 288, 288, 341, 289, 320, 319, 35, 334, 288};

	/** A new mob of that name in the world, not yet added to it; null for an unknown name. */
	public static ea a(String name, ex world) {
		int i = Arrays.asList(NAMES).indexOf(name);
		return i < 0 ? null : new ka(world, name, LOOT[i]);
	}

	/** The mob id of an entity, 0 for one that is no mob. */
	public static int a(ea entity) {
		int i = entity instanceof ka ? Arrays.asList(NAMES).indexOf(((ka) entity).kind) : -1;
		return i < 0 ? 0 : IDS[i];
	}
}
