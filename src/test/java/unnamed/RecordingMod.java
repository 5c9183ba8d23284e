/*
 * Records each hook the API calls as a string in a static list shared by all instances, so a test
 * can assert the exact order of calls across addons. Tests stage the declined commands and needs
 * before an addon is loaded; TestServer.reset empties all three. Each instance prefixes its
 * entries with its tag when it has one.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

/** An addon that writes down each hook the API calls on it, and declines the commands in declined. */
public class RecordingMod extends Mod {
	static final List<String> events = new ArrayList<String>();
	static final Set<String> declined = new HashSet<String>();
	/**
	 * Copied into required at construction, so it must be set before the addon is created or
	 * loaded.
	 */
	static String[] needs;
	private final String tag;

	/**
	 * The no-argument form is the one Recorder's implicit constructor calls, since the tagged form
	 * is package-private.
	 */
	public RecordingMod() {
		this("");
	}

	RecordingMod(String tag) {
		this.tag = tag;
		required = needs;
	}

	private void log(String event) {
		// An empty tag logs the bare event, which is what the single-addon tests compare against.
		events.add(tag.isEmpty() ? event : tag + ": " + event);
	}

	@Override
	public void activate() {
		log("activate");
	}

	@Override
	public void deactivate() {
		log("deactivate");
	}

	@Override
	public boolean onServerCommand(String[] command) {
		log("command " + String.join(" ", command));
		// Answering true makes ServerEvent.handle stop at this addon and report the command as
		// taken.
		return declined.contains(command[0]);
	}

	@Override
	public void onModLoad(Scanner scanner) {
		// Logs only the first saved line; with no save file Addon.load hands over an empty
		// scanner, so "load " is logged.
		log("load " + (scanner.hasNextLine() ? scanner.nextLine() : ""));
	}

	@Override
	public void onModSave(PrintWriter out) {
		out.println("saved");
		log("save");
	}

	@Override
	public void onPlayerPickupItem(Player player, Miniblock item) {
		log("pickup " + player.getName() + " " + item.getAmount());
	}

	@Override
	public void onMobDeath(Mob mob) {
		log("death " + mob.getType());
	}

	@Override
	public void onIpBan(String ip) {
		log("address ban " + ip);
	}

	@Override
	public void onPlayerKick(Player player, String reason) {
		log("kick " + player.getName() + " " + reason);
	}

	@Override
	public void onPlayerBan(Player player, String reason) {
		log("ban " + player.getName() + " " + reason);
	}

	@Override
	public void onPlayerIpBan(Player player, String ip) {
		log("ip ban " + player.getName() + " " + ip);
	}
}
