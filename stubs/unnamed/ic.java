/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A chest's 27 slots. */
public class ic extends ay {
	private hn[] slots = new hn[27];

	ic(int x, int y, int z) {
		super(x, y, z);
	}

	public hn[] get() {
		return slots.clone();
	}

	public void set(hn[] stacks) {
		slots = stacks.clone();
	}
}
