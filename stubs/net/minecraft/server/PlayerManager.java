/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import unnamed.Player;
import unnamed.Server;
import unnamed.et;
import unnamed.hn;

/**
 * Players log in over loopback TCP: the first line is the name, then the connection stays open until
 * either side closes it. Bans refuse later logins; ops are listed in ops.txt.
 */
public class PlayerManager {
	private final MinecraftServer server;
	private final Set<String> bannedNames = new HashSet<String>(), bannedIps = new HashSet<String>();
	private ServerSocket listener;

	PlayerManager(MinecraftServer server) {
		this.server = server;
	}

	/**
	 * Bans are kept only in memory in this stub, so they are lost when it restarts, unlike the
	 * game server, which writes banned names and addresses to files.
	 */
	public void a(String name) {
		bannedNames.add(name.toLowerCase());
	}

	public void c(String ip) {
		bannedIps.add(ip);
	}

	public boolean g(String name) {
		try {
			File ops = new File("ops.txt");
			return ops.exists() && Files.readAllLines(ops.toPath()).stream().anyMatch(op -> op.trim().equalsIgnoreCase(name));
		} catch(IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Saves each player's inventory to <world>/players/<name>.dat, a line a stack: part, slot, id, count, damage. */
	public void d() {
		for(Player player : Server.players) {
			File file = saveFile(player.getPlayerObject());
			file.getParentFile().mkdirs();
			// The game server stores each player's .dat file as compressed NBT; this stub writes
			// plain text lines instead, which only its own load method can read back.
			try(PrintWriter out = new PrintWriter(file)) {
				hn[][] parts = parts(player.getPlayerObject());
				for(int part = 0; part < parts.length; part++)
					for(int slot = 0; slot < parts[part].length; slot++)
						if(parts[part][slot] != null)
							out.println(part + " " + slot + " " + parts[part][slot].c + " " + parts[part][slot].a + " " + parts[part][slot].d);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Listens on the loopback address; answers the port, which port 0 leaves to the system. */
	public int listen(int port) throws IOException {
		listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		daemon(() -> {
			try {
				while(true) {
					Socket socket = listener.accept();
					daemon(() -> join(socket));
				}
			} catch(IOException closed) {
			}
		});
		return listener.getLocalPort();
	}

	public void close() throws IOException {
		listener.close();
	}

	private void join(Socket socket) {
		try(socket; BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
			String name = in.readLine();
			if(name == null)
				return;
			et player;
			synchronized(server) {
				if(bannedNames.contains(name.toLowerCase()) || bannedIps.contains(socket.getInetAddress().getHostAddress())) {
					new PrintWriter(socket.getOutputStream(), true).println("You are banned from this server!");
					return;
				}
				player = new et(server.e, name, socket);
				player.b(server.e.m + 0.5, server.e.d(server.e.m, server.e.o) + 1, server.e.o + 0.5);
				load(player);
				Server.players.add(new Player(player));
				server.e.a(player);
			}
			try {
				while(in.readLine() != null);
			} catch(IOException closed) {
			}
			player.leave();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	private void load(et player) throws IOException {
		File file = saveFile(player);
		if(!file.exists())
			return;
		hn[][] parts = parts(player);
		for(String line : Files.readAllLines(file.toPath())) {
			String[] v = line.split(" ");
			parts[Integer.parseInt(v[0])][Integer.parseInt(v[1])] = new hn(Integer.parseInt(v[2]), Integer.parseInt(v[3]), Integer.parseInt(v[4]));
		}
	}

	private File saveFile(et player) {
		return new File(server.e.w + "/players/" + player.at + ".dat");
	}

	private hn[][] parts(et player) {
		return new hn[][] {player.c.a.am.a, player.c.a.am.b, player.c.a.am.c};
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}
}
