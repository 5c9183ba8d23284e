/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

/** A player connected over TCP: name at, connection a, inventory c.a.am, invisible G. */
public class et extends ka {
	public String at;
	public final Connection a;
	public final Window c = new Window();
	public boolean G;

	public et(ex world, String name, Socket socket) throws IOException {
		super(world, null, 0);
		at = name;
		a = new Connection(socket);
	}

	/** Gives the stack by dropping it at the player's feet. */
	public void a(hn stack) {
		world.a(new gl(world, p, q, r, stack));
	}

	/** Takes the player out of the game, under the server's lock, as a kick or the end of the connection does. */
	public void leave() {
		synchronized(Server.server) {
			Server.players.removeIf(player -> player.getPlayerObject() == this);
			l();
		}
	}

	public static class Window {
		public final Container a = new Container();
	}

	public static class Container {
		public final Inventory am = new Inventory();
	}

	/** Main slots a, armour b (boots first), crafting grid c. */
	public static class Inventory {
		public hn[] a = new hn[36], b = new hn[4], c = new hn[4];

		/** Adds to stacks of the same item first, then to empty slots, 64 a stack; the stack keeps what did not fit. */
		public boolean a(hn stack) {
			// Every item stacks to 64 here, whereas in the game some items, such as tools, stack
			// only to 1.
			for(int i = 0; i < a.length && stack.a > 0; i++)
				if(a[i] != null && a[i].c == stack.c && a[i].d == stack.d && a[i].a < 64) {
					int moved = Math.min(64 - a[i].a, stack.a);
					a[i].a += moved;
					stack.a -= moved;
				}
			for(int i = 0; i < a.length && stack.a > 0; i++)
				if(a[i] == null) {
					a[i] = new hn(stack.c, Math.min(64, stack.a), stack.d);
					stack.a -= a[i].a;
				}
			return stack.a == 0;
		}
	}

	public static class Remote {
		private final Socket socket;

		Remote(Socket socket) {
			this.socket = socket;
		}

		public SocketAddress b() {
			return socket.getRemoteSocketAddress();
		}
	}

	/** What the client sees: one line a message, a kick reason, an inventory or a packet. */
	public class Connection {
		public final Remote b;
		private final PrintWriter out;

		Connection(Socket socket) throws IOException {
			b = new Remote(socket);
			out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
		}

		public synchronized void chat(String message) {
			out.println(message);
		}

		/** Kicks: the reason, then the connection closes. */
		public void c(String reason) {
			chat(reason);
			try {
				b.socket.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
			leave();
		}

		/** Sends the packet as its class name and the hex of what it writes. */
		public void b(it packet) {
			// Hex on a text line, whereas the game writes the packet's bytes to the connection in
			// binary.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			packet.a(new DataOutputStream(bytes));
			chat(packet.getClass().getSimpleName() + " " + HexFormat.of().formatHex(bytes.toByteArray()));
		}

		public void d() {
			Inventory inventory = et.this.c.a.am;
			chat("inventory:" + list(inventory.a) + "; armor:" + list(inventory.b) + "; crafting:" + list(inventory.c));
		}

		private String list(hn[] slots) {
			String text = "";
			for(int i = 0; i < slots.length; i++)
				if(slots[i] != null)
					text += " " + i + "=" + slots[i].c + "x" + slots[i].a;
			return text;
		}
	}
}
