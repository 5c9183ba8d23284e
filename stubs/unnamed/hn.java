/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A stack of items: id c, count a, damage d. */
public class hn {
	public int a, c, d;

	public hn(int id, int count) {
		this(id, count, 0);
	}

	public hn(int id, int count, int damage) {
		c = id;
		a = count;
		d = damage;
	}
}
