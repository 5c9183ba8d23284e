/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** Takes the packets that this project patches. */
public interface fc {
	void a(cs packet);

	void a(di packet);

	void a(ec packet);
}
