/*
 * Loads, unloads and reloads addons from jars in the addons folder at runtime, keeping
 * Server.addons as the list of running addons. activateMod splits a name such as "MyAddon.Main"
 * into the jar addons/MyAddon.jar and the class Main, then creates that class through a fresh
 * URLClassLoader, checks its requirements, and activates, loads and registers it. deactivateMod
 * undoes this by name, and reactivateMod runs the two in that order. isModLoaded is the lookup
 * that both paths and Api.load rely on.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;

/**
 * AddonUtils.java - Extra utilities for addon management
 */
public class AddonUtils {

	/**
	 * Activates the mod
	 * 
	 * @param name
	 */
	
	public boolean activateMod(String name) {
		// A name without a dot serves as both jar and class, so "Foo" loads class Foo from
		// addons/Foo.jar.
		String classname = (name.contains(".")) ? name.substring(name.lastIndexOf(".") + 1) : name;
		URLClassLoader child = null;
		
		try {			
			name = (name.contains(".")) ? name.substring(0, name.lastIndexOf(".")) : name;
			
			if(!doesModExist(name))
				throw new Exception("MOD NON-EXISTANT");
			
			File myJar = new File("addons/" + name + ".jar");
			child = new URLClassLoader(new URL[] {myJar.toURL()}, this.getClass().getClassLoader());
			Class addonClass = Class.forName(classname, true, child);

			Mod mod = (Mod) addonClass.newInstance();
			
			// The check compares full names without regard to case, so "myaddon.main" matches a
			// loaded "MyAddon.Main".
			if(isModLoaded(name + "." + classname))
				throw new Exception("MOD ALREDY LOADED. USE '/unload <name>' FIRST");
			
			Addon addon = new Addon(name + "." + classname, mod);
			
			/*
			 * Determine if this requires another plugin
			 */
			
			boolean okay = true;
			
			// Each entry must match the full name of an addon that is already registered, and one
			// miss refuses the addon.
			if(mod.required != null) {			
				for (String requirement : mod.required)
					if(!isModLoaded(requirement))
						okay = false;
			}
			
			if(okay) {
				// The addon joins the list only after activate and load return, so a throw from
				// either leaves it unregistered.
				mod.activate();
				addon.load();
				
				synchronized (Server.addons) {
					Server.addons.add(addon);
				}
			}
			else
				throw new Exception("REQUIRED ADDON NOT LOADED");
			
			System.out.println("ADDON '" + name + "." + classname + "' LOADED SUCCESSFULLY.");

			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			// A refused addon's loader is closed, letting go of its jar.
			try {
				if(child != null)
					child.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}

	public boolean deactivateMod(String name) {      
		try {
			// A name without a dot is expanded the same way activateMod reads one, so "Foo" finds
			// "Foo.Foo".
			if(!name.contains("."))
				name = name + "." + name;
				
			if(!isModLoaded(name))
				throw new Exception("MOD NOT LOADED. USE '/load <name>' FIRST");
			
			Addon addon = Server.getAddon(name);
			if(addon == null)
				throw new Exception("MOD NULL!!");
			
			addon.getMod().deactivate();
			addon.save();
			
			synchronized (Server.addons) {
				Server.addons.remove(addon);
			}
			
			System.out.println("ADDON '" + name + "' UNLOADED SUCCESSFULLY.");
			
			return true;
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	public void reactivateMod(String mod) {
		if(deactivateMod(mod))
			activateMod(mod);
	}
	
	private static boolean doesModExist(String filename) {
		filename = (filename.contains(".")) ? filename.substring(0, filename.lastIndexOf(".")) : filename;
		File jarFile = new File("addons/" + filename + ".jar");
		return jarFile.exists();
	}
	
	public static boolean isModLoaded(String filename) {
		Iterator<Addon> iterator = Server.addons.iterator();
		while(iterator.hasNext()) {
			Addon addon = iterator.next();
			if(addon.getFullName().equalsIgnoreCase(filename))
				return true;
		}
		
		return false;
	}
}
