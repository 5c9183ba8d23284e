package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;

/** A fresh stand-in server in an empty folder for each test, and players who join it over loopback. */
class TestServer {
	/**
	 * Shared across tests; reset closes the previous server's f before the files go.
	 */
	private static MinecraftServer server;
	private static int port;

	/** Empties the folder and the API's shared lists. */
	static void reset() throws IOException {
		if(server != null)
			server.f.close();
		for(String name : new String[] {"world", "addons", "addons.cfg", "ops.txt", "server.properties", "minecraft_server.jar"})
			try(Stream<Path> files = Files.walk(new File(name).toPath())) {
				// Reverse order deletes children before their folders, so each folder is empty
				// when removed.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			} catch(NoSuchFileException none) {
			}
		new File("addons").mkdirs();
		Server.players.clear();
		Server.miniblocks.clear();
		Server.mobs.clear();
		Server.minecarts.clear();
		Server.boats.clear();
		Server.addonData.clear();
		Server.addons = new ArrayList<Addon>();
		RecordingMod.events.clear();
		RecordingMod.declined.clear();
		RecordingMod.needs = null;
		// Fresh properties, so no world or age value carries over between tests.
		World.properties = new Properties();
		Server.pa = new Properties();
	}

	/** A running server with no addon, whose tick the test drives. */
	static MinecraftServer start() throws IOException {
		reset();
		new File("world").mkdirs();
		server = new MinecraftServer();
		Server.server = server;
		// Port 0 takes any free port; clients connect to the one returned.
		port = server.f.listen(0);
		return server;
	}

	/** Runs Api.main in a folder holding minecraft_server.jar, with the given console input; returns when the server stops. */
	static void runApi(String console) throws IOException {
		write("minecraft_server.jar", "");
		// An empty jar is enough for Api.main here; port 0 picks any free port.
		write("server.properties", "server-port=0\n");
		InputStream in = System.in;
		// Api.main reads the console from System.in, restored even if main throws.
		System.setIn(new ByteArrayInputStream(console.getBytes(StandardCharsets.UTF_8)));
		try {
			Api.main(new String[0]);
		} finally {
			System.setIn(in);
			// Api.main builds its own server; keep it so tick and reset reach it.
			server = Server.server;
		}
	}

	static void write(String file, String text) throws IOException {
		Files.writeString(new File(file).toPath(), text);
	}

	/** Packs a test class into addons/<jar>.jar. */
	static void addonJar(String jar, String className) throws IOException {
		try(JarOutputStream out = new JarOutputStream(new FileOutputStream("addons/" + jar + ".jar"));
				InputStream in = TestServer.class.getResourceAsStream("/" + className + ".class")) {
			// Stored at the jar root with no package, like the addon classes.
			out.putNextEntry(new JarEntry(className + ".class"));
			in.transferTo(out);
		}
	}

	static void tick(int times) {
		for(int i = 0; i < times; i++)
			server.tick();
	}

	/** A player's client: what the server sends it, a line at a time. */
	static class Client {
		final Socket socket;
		final BufferedReader in;
		Player player;

		Client(String name) throws IOException {
			socket = new Socket("127.0.0.1", port);
			// Reads give up after 5 seconds, so a missing line fails instead of hanging.
			socket.setSoTimeout(5000);
			// The name line is all the client sends to join.
			socket.getOutputStream().write((name + "\n").getBytes(StandardCharsets.UTF_8));
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		}

		String line() throws IOException {
			return in.readLine();
		}

		/** Skips lines up to the first that starts with the prefix. */
		String await(String prefix) throws IOException {
			for(String line = line(); line != null; line = line())
				if(line.startsWith(prefix))
					return line;
			// null when the stream ends before a match.
			return null;
		}
	}

	/** Joins a player and waits until the server has them. */
	static Client join(String name) throws Exception {
		Client client = new Client(name);
		client.player = awaitPlayer(name);
		return client;
	}

	static Player awaitPlayer(String name) throws InterruptedException {
		// Up to 500 polls 10 ms apart, about 5 seconds.
		for(int i = 0; i < 500; i++) {
			synchronized(server) {
				for(Player player : Server.players)
					if(player.getName().equals(name))
						return player;
			}
			Thread.sleep(10);
		}
		// null if the player never appears.
		return null;
	}
}
