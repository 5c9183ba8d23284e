/*
 * Starts the server. main prepares the world folder, the two properties files and the names of
 * enabled addons from addons.cfg, then hands control to MinecraftServer.main. load is the instance
 * step that turns those names into running addons: it loads each jar and class the same way
 * AddonUtils.activateMod does and fills a fresh Server.addons. Requirements are checked against
 * addons registered earlier in the same loop, so an addon must be listed in addons.cfg after the
 * addons it requires.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Scanner;

import javax.swing.JOptionPane;

import net.minecraft.server.MinecraftServer;

/**
 * Api.java - The Minecraft SMP API
 */
public class Api {
	public static boolean stop = false, rn = false;
	
	public static void main(final String[] args) {
		// Without the server jar, a dialog is shown and nothing else is set up.
		if(!(new File("minecraft_server.jar")).exists()) {
			JOptionPane.showMessageDialog(null, "Missing minecraft_server.jar!");
			return;
		}
	
		World.properties = new Properties();
		Server.pa = new Properties();
		
		File worldDir = new File("world");
		if(!worldDir.exists())
			worldDir.mkdir();
		
		try {
			System.out.println("Loading world properties file.");
				
			// If the file is missing or unreadable, an empty one is created and loaded, so
			// World.properties always starts as either the loaded set or an empty one.
			World.properties.load(new ByteArrayInputStream(Files.readAllBytes(Paths.get("world/world.properties"))));
		} catch(Exception e) {
			try {
				System.out.println("[FNF] - Generating new world properties file.");
				(new File("world/world.properties")).createNewFile();
				World.properties.load(new ByteArrayInputStream(Files.readAllBytes(Paths.get("world/world.properties"))));
			} catch(Exception e1) {
				e1.printStackTrace();
			}
		}
		
		try {
			System.out.println("Loading player properties file.");
				
			Server.pa.load(new ByteArrayInputStream(Files.readAllBytes(Paths.get("world/playerAges.properties"))));
		} catch(Exception e) {
				try {
					System.out.println("[FNF] - Generating new player properties file.");
					(new File("world/playerAges.properties")).createNewFile();		
					Server.pa.load(new ByteArrayInputStream(Files.readAllBytes(Paths.get("world/playerAges.properties"))));
				} catch(Exception e1) {
					e1.printStackTrace();
				}
		}
		
		try {
			File f = new File("addons.cfg");
			if(!f.exists())
				f.createNewFile();
			
			Scanner s = new Scanner(new FileInputStream(f));
			while(s.hasNextLine()) {
				final String line = s.nextLine();
				// Blank lines and lines starting with ";" are skipped; "name=1" enables an addon.
				// A line that does not parse is logged and skipped, and the read goes on.
				try {
					// The empty check runs first, so substring(0, 1) is never taken on an empty
					// line. For example, "MyAddon.Main=1" adds "MyAddon.Main" and "MyAddon.Main=0"
					// adds nothing. A line with no "=" parses the whole line as a number and
					// fails.
					if(!line.equalsIgnoreCase("") && !line.substring(0, 1).equals(";"))
						if(Integer.parseInt(line.substring(line.indexOf("=") + 1)) == 1)
							Server.addonData.add(line.substring(0, line.indexOf("=")));
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			s.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		Server.startTime = System.currentTimeMillis();
		System.out.println("SMP API " + Server.getVersion());
		
		// This runs last, after the addon names and the start time are in place.
		MinecraftServer.main(args);
	}
	
	public void load() {
		// A new list replaces any earlier one, so calling load again drops the addons registered
		// before.
		Server.addons = new ArrayList<Addon>();
		
		for(String mod : Server.addonData) {
			if(mod.equals(""))
				continue;
			
			String classname = (mod.contains(".")) ? mod.substring(mod.lastIndexOf(".") + 1) : mod;
			mod = (mod.contains(".")) ? mod.substring(0, mod.lastIndexOf(".")) : mod;

			URLClassLoader child = null;
			try {
				File myJar = new File("addons/" + mod + ".jar");
				child = new URLClassLoader(new URL[] {myJar.toURL()}, this.getClass().getClassLoader());
				Class addonClass = Class.forName(classname, true, child);

				Mod modInstance = (Mod) addonClass.newInstance();
				final Addon addon = new Addon(mod + "." + classname, modInstance);
				
				/*
				 * Determine if this requires another plugin
				 */
				
				boolean okay = true;
				
				if(modInstance.required != null) {
					for (String requirement : modInstance.required) {
						if(!AddonUtils.isModLoaded(requirement))
							okay = false;
					}
				}
				
				if(okay) {
					modInstance.activate();
					addon.load();
					
					synchronized (Server.addons) {
						Server.addons.add(addon);
					}
				}
				else
					child.close();
			} catch(Exception e) {
				// One addon failing is logged, its loader closed, and the loop continues with the rest.
				System.out.println("ERROR - ADDON '" + mod + "." + classname + "' COULD NOT BE LOADED");
				e.printStackTrace();
				try {
					if(child != null)
						child.close();
				} catch(IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}
}
