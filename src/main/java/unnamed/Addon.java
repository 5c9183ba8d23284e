package unnamed;

import java.io.File;
import java.io.PrintWriter;
import java.util.Scanner;

/**
 * Addon.java - A loaded addon and its save file, addons/&lt;full name&gt;.txt
 */
public class Addon {
	private final String fullName;
	private final Mod mod;
	
	public Addon(String fullName, Mod mod) {
		this.fullName = fullName;
		this.mod = mod;
	}
	
	public String getFullName() {
		return fullName;
	}
	
	public Mod getMod() {
		return mod;
	}
	
	/**
	 * Hands the saved data to the mod; an addon with no save file yet gets an empty scanner.
	 */
	public void load() {
		try {
			File f = getSaveFile();
			// A missing file reads as empty, so onModLoad is called even before the first save.
			Scanner s = f.exists() ? new Scanner(f) : new Scanner("");
			mod.onModLoad(s);
			s.close();
		} catch(Exception e) {
			// Failures are only printed; the caller never sees them.
			e.printStackTrace();
		}
	}
	
	public void save() {
		try {
			// Opening the file truncates it, so whatever the mod prints replaces the previous
			// save.
			PrintWriter out = new PrintWriter(getSaveFile());
			mod.onModSave(out);
			out.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private File getSaveFile() {
		// Relative to the working folder: "recorder.Recorder" gives addons/recorder.Recorder.txt.
		return new File("addons/" + fullName + ".txt");
	}
}
