/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A furnace: slot 0 input, 1 fuel, 2 output. */
public class dv extends ay {
	private hn[] slots = new hn[3];

	dv(int x, int y, int z) {
		super(x, y, z);
	}

	public hn[] get() {
		return slots.clone();
	}

	public void set(hn[] stacks) {
		slots = stacks.clone();
	}
}
