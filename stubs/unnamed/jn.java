/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A sign. */
public class jn extends ay {
	jn(int x, int y, int z) {
		super(x, y, z);
	}
}
