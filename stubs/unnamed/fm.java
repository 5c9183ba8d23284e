/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A boat. */
public class fm extends ea {
	public fm(ex world) {
		super(world);
	}
}
