/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

public class hh {
	/** Rounds down, also below zero. */
	public static int b(double value) {
		return (int) Math.floor(value);
	}
}
