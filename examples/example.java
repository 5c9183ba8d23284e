import java.io.PrintWriter;
import java.util.Scanner;

import unnamed.ColorEnum;
import unnamed.Mod;
import unnamed.Player;
import unnamed.Server;

/**
 * An example addon: the console command "greet <player>" greets that player in green, and the
 * number of greetings is kept across restarts in the addon's save file.
 */
public class example extends Mod {
	private int greetings;

	@Override
	public void activate() {
		System.out.println("Example addon activated.");
	}

	@Override
	public boolean onServerCommand(String[] command) {
		// Needs a player name after "greet"; every other command is left to the other addons and
		// the server.
		if(command.length < 2 || !command[0].equals("greet"))
			return false;
		Player player = Server.getPlayer(command[1]);
		if(player == null) {
			System.out.println("No player named " + command[1] + " is online.");
		} else {
			player.sendChat("Hello, " + player.getName() + "!", ColorEnum.GREEN);
			// The count only rises when the named player is online; onModSave writes it out.
			greetings++;
			System.out.println("Greetings so far: " + greetings);
		}
		// Returning true would take the command away from the server, which answers "Command Declined".
		return false;
	}

	@Override
	public void onModLoad(Scanner scanner) {
		// A missing, empty or non-numeric save leaves the count at 0.
		if(scanner.hasNextInt())
			greetings = scanner.nextInt();
		System.out.println("Greetings so far: " + greetings);
	}

	@Override
	public void onModSave(PrintWriter out) {
		// Writes one number, the only format onModLoad reads back.
		out.println(greetings);
	}
}
