/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A minecart of type d: 0 plain, 1 storage, 2 powered. */
public class jo extends ea {
	public int d;

	public jo(ex world, double x, double y, double z, int type) {
		super(world);
		b(x, y, z);
		d = type;
	}
}
