package unnamed;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.MinecraftServer;

/**
 * Static holder for the running server and shared lists of players, entities and addons that other
 * classes read and change directly.
 */
public class Server {
	
	/** Version string of this server */
	public static final String version = "V2.8.7_11";

	/**
	 * Returns the version of this server
	 */
	public static String getVersion() {
		return version;
	}

	/** Time in millis when the server was started */
	public static long startTime = System.currentTimeMillis();
	
	/**
	 * Returns the time when this server was last started.
	 */
	public static long getTimeOpened() {
		return startTime;
	}
	
	/*
	 * Misc
	 */
	public static MinecraftServer server;
	public static final ArrayList<String> addonData = new ArrayList<String>();

	/*
	 * Entities
	 */
	public static ArrayList<Player> players = new ArrayList<Player>();
	public static ArrayList<Miniblock> miniblocks = new ArrayList<Miniblock>();
	public static ArrayList<Mob> mobs = new ArrayList<Mob>();

	/*
	 * Active addons
	 */
	public static ArrayList<Addon> addons = new ArrayList<Addon>();
	public static ArrayList<Minecart> minecarts = new ArrayList<Minecart>();
	public static ArrayList<Boat> boats = new ArrayList<Boat>();

	/** List of player ages */
	public static Properties pa;
	
	/** Reference to the Minecraft server object */
	public static MinecraftServer getInstance() { return server; }

	/**
	 * Executes the given Command.
	 * @param cmd The command to execute on behalf of the server, without "/"
	 */
	public static void runCommand(String cmd) {
		getInstance().a(cmd, getInstance());
	}
	
	/**
	 * Returns an array list with the names of all enabled addons on the server.
	 */
	public static ArrayList<String> getActiveAddons()
	{
		ArrayList<String> names = new ArrayList<String>();
		for (Addon a: addons)
		{
			names.add(a.getFullName());
		}
		return names;
	}
	
	/**
	 * Returns the first player whose name equals or contains the given name, ignoring case.
	 * If no such player could be found, it will return null.
	 * @param name The name of the player to look for.
	 */
	public static Player getPlayer(String name)
	{
		for (Player player: players)
		{
			// Exact and partial matches are tested per player in list order, so the first player
			// matching either way wins. With "Abc" listed before "Ab", searching "ab" returns
			// "Abc".
			if (player.getName().equalsIgnoreCase(name))
			{
				return player;
			}
			if (player.getName().toLowerCase().indexOf(name.toLowerCase()) > -1)
			{
				return player;
			}
		}
		return null;
	}
	
	public static void banIp(String ip) {
		getInstance().f.c(ip);
		ServerEvent.handle(ServerEvent.Events.IPBAN, new Object[] {ip});
	}
	
	public static void log(Level lvl, String s)
	{
		Logger logger = Logger.getLogger("Minecraft");
		logger.log(lvl, s);
	}
	
	public static void log(String s)
	{
		Logger logger = Logger.getLogger("Minecraft");
		logger.info(s);
	}
	
	/**
	 * Returns the addon that has the given fullname, or null if such an addon is not active.
	 */
	public static Addon getAddon(String fullname)
	{
		for (Addon a: addons)
		{
			// Name comparison ignores case; the first match wins.
			if (a.getFullName().equalsIgnoreCase(fullname))
				return a;
		}
		return null;
	}
	
	/**
	 * Returns the name of the active world. Returns blank if not currently in a world.
	 */
	public static String getWorldName()
	{
		if(Server.getInstance()!=null)
			return Server.getInstance().e.w;
		return "";
	}
	
	/**
	 * Returns a list of invisible players.
	 */
	public static ArrayList<Player> getInvisiblePlayers()
	{
		ArrayList<Player> result = new ArrayList<Player>();
		for (Player ply: players)
		{
			if (ply.getPlayerObject().G)
				result.add(ply);
		}
		return result;
	}
	
	/**
	 * Returns a list of players not currently invisible.
	 */
	public static ArrayList<Player> getVisiblePlayers()
	{
		ArrayList<Player> result = new ArrayList<Player>();
		for (Player ply: players)
		{
			if (!ply.getPlayerObject().G)
				result.add(ply);
		}
		return result;
	}
	
	/**
	 * Attempts to save player properties to file.
	 */
	public static void saveProperties()
	{
		try
		{
			System.out.println("Saving player properties file.");
			// The path is fixed to world/ regardless of getWorldName. The old file is deleted and
			// recreated before the properties are written; any failure is printed and not
			// rethrown.
			File f = new File("world/playerAges.properties");
			if (f.exists())
				f.delete();
			f.createNewFile();
			PrintWriter out = new PrintWriter(f);
			pa.store(out, null);
			out.close();
		} 
		catch (Exception ex)
		{
			System.out.println("FAILED TO SAVE PLAYER PROPERTIES FILE.");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Sends the given text to all players, in the given color
	 * @param message The message to send
	 * @param color The color to send the message in
	 */
	public static void sendGlobalMessage(String message, ColorEnum color)
	{
		for(Player player: players)
			player.sendChat(color + message);
	}
	
	/**
	 * Sends the given text to all players, in the color defined in the string
	 * @param message The message to send
	 */
	public static void sendGlobalMessage(String message)
	{
		for(Player player: players)
			player.sendChat(message);
	}
	
	/**
	 * Sends the given text blocks to all players,
	 * and optional colors
	 * @param blocks The blocks of text with an associated color
	 * @see MessageBlock
	 * @see ColorEnum
	 */
	public static void sendGlobalMessage(MessageBlock[] blocks)
	{
		String message = "";
		// Same joining as Player.sendChat, with trimmed, colored blocks separated by single
		// spaces.
		for(int i=0; i<blocks.length; i++)
			message += (i==0?"":" ") + blocks[i].getColor() + blocks[i].getMessage().trim();
		sendGlobalMessage(message);
	}
	public static void savePlayerInventories()
	{
		server.f.d();
	}
}
