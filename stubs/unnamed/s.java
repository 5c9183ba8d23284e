/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Which entity a rides; -1 for none. */
public class s extends it {
	public int a, b;

	public s(ea rider, ea ride) {
		a = rider.g;
		b = ride == null ? -1 : ride.g;
	}

	@Override
	public void a(DataOutputStream out) {
		try {
			out.writeInt(a);
			out.writeInt(b);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public int a() {
		return 8;
	}
}
