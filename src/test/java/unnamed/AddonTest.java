/*
 * Drives the API through its start, its loading of addons from addons.cfg and its console
 * commands. Addon hooks are checked by the order RecordingMod logs them, and persistence by
 * reading the save files under addons.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;

/** Jobs 1 to 3: the start, addon loading and console commands. */
class AddonTest {

	@Test
	void startCreatesTheWorldFilesAndRunsUntilStop() throws Exception {
		// Only reset here, not start, because runApi builds its own server and only needs the
		// folder and shared lists emptied.
		TestServer.reset();
		assertFalse(new File("world").exists());
		TestServer.runApi("stop\n");
		assertTrue(new File("world/world.properties").isFile());
		assertTrue(new File("world/playerAges.properties").isFile());
		assertTrue(new File("addons.cfg").isFile());
		assertEquals("V2.8.7_11", Server.getVersion());
		assertNotNull(Server.getInstance());
	}

	@Test
	void startLoadsTheAddonsSwitchedOnInAddonsCfgWithTheirSavedData() throws Exception {
		TestServer.reset();
		TestServer.addonJar("example", "example");
		TestServer.addonJar("recorder", "Recorder");
		// The test expects the comment line and the entry set to 0 to be skipped, and the bare
		// entry example to be listed as example.example.
		TestServer.write("addons.cfg", "; the addons\nexample=1\nother=0\nrecorder.Recorder=1\n");
		TestServer.write("addons/recorder.Recorder.txt", "kept\n");
		TestServer.runApi("stop\n");
		assertEquals(List.of("example.example", "recorder.Recorder"), Server.getActiveAddons());
		// Only the recorder logs: its saved line kept reaches onModLoad, and stop passes through
		// the command hook before deactivation and saving.
		assertEquals(List.of("activate", "load kept", "command stop", "deactivate", "save"), RecordingMod.events);
		assertEquals(List.of("saved"), Files.readAllLines(new File("addons/recorder.Recorder.txt").toPath()));
		// No greet command ran and example's empty load left its count at 0, which onModSave
		// writes.
		assertEquals(List.of("0"), Files.readAllLines(new File("addons/example.example.txt").toPath()));
	}

	@Test
	void consoleCommandsLoadUnloadReloadAndStop() throws Exception {
		MinecraftServer server = TestServer.start();
		TestServer.addonJar("recorder", "Recorder");
		Server.runCommand("load recorder.Recorder");
		assertEquals(List.of("recorder.Recorder"), Server.getActiveAddons());
		Server.runCommand("reload recorder.Recorder");
		Server.runCommand("unload recorder.Recorder");
		assertEquals(List.of(), Server.getActiveAddons());
		// With no save file yet, Addon.load hands over an empty scanner, so "load " is logged; the
		// save made by reload's deactivation is what the second load reads back as saved.
		assertEquals(List.of("activate", "load ", "command reload recorder.Recorder", "deactivate", "save", "activate",
				"load saved", "command unload recorder.Recorder", "deactivate", "save"), RecordingMod.events);
		Server.runCommand("load recorder.Recorder");
		Server.runCommand("stop");
		// After stop the test expects tick to report that the server no longer runs.
		assertFalse(server.tick());
		assertTrue(new File("world/world.properties").isFile());
		assertTrue(new File("world/playerAges.properties").isFile());
		assertEquals("deactivate", RecordingMod.events.get(RecordingMod.events.size() - 2));
	}

	@Test
	void loadingAMissingOrAlreadyLoadedAddonFails() throws Exception {
		TestServer.start();
		AddonUtils addons = new AddonUtils();
		assertFalse(addons.activateMod("nothere"));
		assertFalse(addons.deactivateMod("nothere"));
		TestServer.addonJar("recorder", "Recorder");
		assertTrue(addons.activateMod("recorder.Recorder"));
		assertFalse(addons.activateMod("recorder.Recorder"));
		assertEquals(1, Server.addons.size());
	}

	@Test
	void anAddonIsOnlyActivatedWhenTheAddonsItRequiresAreLoaded() throws Exception {
		TestServer.start();
		TestServer.addonJar("recorder", "Recorder");
		TestServer.addonJar("example", "example");
		RecordingMod.needs = new String[] {"example.example"};
		AddonUtils addons = new AddonUtils();
		// needs is copied in the RecordingMod constructor, so it is set before activation; with
		// example.example not loaded, activation fails before activate or load is logged.
		assertFalse(addons.activateMod("recorder.Recorder"));
		assertEquals(List.of(), RecordingMod.events);
		assertTrue(addons.activateMod("example"));
		assertTrue(addons.activateMod("recorder.Recorder"));
		assertEquals(List.of("example.example", "recorder.Recorder"), Server.getActiveAddons());
	}

	@Test
	void aDeclinedCommandRunsNothingAndStopsAtTheAddonThatDeclinedIt() throws Exception {
		MinecraftServer server = TestServer.start();
		// Adding Addon objects directly skips activation, so only the tagged command hooks appear
		// in the log.
		Server.addons.add(new Addon("a.A", new RecordingMod("a")));
		Server.addons.add(new Addon("b.B", new RecordingMod("b")));
		RecordingMod.declined.add("stop");
		Server.runCommand("stop");
		// Addon a declined stop, so the server keeps ticking, no world file is written and b never
		// sees the command.
		assertTrue(server.tick());
		assertFalse(new File("world/world.properties").exists());
		assertEquals(List.of("a: command stop"), RecordingMod.events);
		RecordingMod.declined.clear();
		assertEquals(Boolean.FALSE, ServerEvent.handle(ServerEvent.Events.SERVERCOMMAND, new Object[] {new String[] {"list"}}));
		assertEquals(List.of("a: command stop", "a: command list", "b: command list"), RecordingMod.events);
	}
}
