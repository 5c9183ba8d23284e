/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

import java.util.Arrays;

/** A material, as the block ids that are made of it. */
public class jy {
	public static final jy f = new jy(8, 9), lava = new jy(10, 11);

	private final int[] ids;

	private jy(int... ids) {
		this.ids = ids;
	}

	public boolean has(int id) {
		return Arrays.stream(ids).anyMatch(i -> i == id);
	}
}
