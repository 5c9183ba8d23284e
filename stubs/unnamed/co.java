/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** The spawn position a compass points to. */
public class co extends it {
	public int a, b, c;

	public co(int x, int y, int z) {
		a = x;
		b = y;
		c = z;
	}

	@Override
	public void a(DataOutputStream out) {
		try {
			out.writeInt(a);
			out.writeInt(b);
			out.writeInt(c);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public int a() {
		return 12;
	}
}
