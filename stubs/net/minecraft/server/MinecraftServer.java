/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Properties;
import java.util.Queue;

import unnamed.Api;
import unnamed.Server;
import unnamed.am;
import unnamed.ex;
import unnamed.ey;

/**
 * The server: world e, players f, console commands, and a tick 20 times a second. Commands, ticks and
 * logins hold this object's lock, so the API is used by one thread at a time.
 */
public class MinecraftServer implements ey {
	public final ex e = new ex();
	public final PlayerManager f = new PlayerManager(this);
	private final Queue<am> commands = new ArrayDeque<am>();
	private boolean running = true;

	public synchronized void a(String command, ey sender) {
		commands.add(new am(command, sender));
	}

	/** Runs the queued commands, then the world's tick; false once "stop" has run. */
	public synchronized boolean tick() {
		// Only "stop" acts here, whereas the game server also runs its other console commands,
		// such as kick, ban and op.
		for(am command; (command = commands.poll()) != null;) {
			if(command.a.equals("stop"))
				running = false;
			else if(command.a.equals("Command Declined"))
				System.out.println(command.a);
		}
		e.tick();
		return running;
	}

	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		Server.server = server;
		new Api().load();
		Properties properties = new Properties();
		try(FileReader in = new FileReader("server.properties")) {
			properties.load(in);
		} catch(IOException none) {
		}
		try {
			int port = server.f.listen(Integer.parseInt(properties.getProperty("server-port", "25565")));
			System.out.println("Players connect to 127.0.0.1:" + port);
			Thread console = new Thread(() -> {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
					for(String line; (line = in.readLine()) != null;)
						try {
							server.a(line, server);
						} catch(RuntimeException e) {
							e.printStackTrace();
						}
				} catch(IOException e) {
					e.printStackTrace();
				}
			});
			console.setDaemon(true);
			console.start();
			while(server.tick())
				Thread.sleep(50);
			System.out.println("Stopping server");
			server.f.d();
			server.f.close();
		} catch(IOException | InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
