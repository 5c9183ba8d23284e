/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A packet: read, write, hand to a handler, size in bytes. */
public abstract class it {
	/** Reads the packet; the ones that the server only sends have nothing to read here. */
	public void a(DataInputStream in) {
	}

	public abstract void a(DataOutputStream out);

	public void a(fc handler) {
	}

	public abstract int a();
}
