/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** Whoever sends a command: the console or a player. */
public interface ey {
}
