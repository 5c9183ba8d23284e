/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A tile entity at b c d. */
public class ay {
	public int b, c, d;

	ay(int x, int y, int z) {
		b = x;
		c = y;
		d = z;
	}

	/** Marks a change; the stand-in keeps its world in memory only, so nothing is left to do. */
	public void c() {
	}
}
