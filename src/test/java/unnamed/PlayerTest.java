/*
 * Joins players over loopback and checks that Server's lookups, broadcasts, bans and inventory
 * saves, and each Player's chat, admin and age checks, renames and inventory changes, reach the
 * server's lists, the files in world and the lines each client reads. Events are checked through a
 * RecordingMod added directly to Server.addons.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.TestServer.Client;

/** Jobs 4 to 7 with players who joined over loopback: the server facade, players and their inventories. */
class PlayerTest {

	@Test
	void serverFacadeReachesThePlayersAndTheAddons() throws Exception {
		TestServer.start();
		Server.addons.add(new Addon("r.R", new RecordingMod()));
		Client alice = TestServer.join("Alice"), bob = TestServer.join("Bob");
		// A partial, lower-case name is expected to find Alice; a name nobody's contains gives
		// null.
		assertSame(alice.player, Server.getPlayer("ali"));
		assertNull(Server.getPlayer("zed"));
		assertEquals("world", Server.getWorldName());
		Server.sendGlobalMessage("hi", ColorEnum.RED);
		Server.sendGlobalMessage(new MessageBlock[] {new MessageBlock(" hello ", ColorEnum.GREEN), new MessageBlock("world", ColorEnum.RED)});
		for(Client client : List.of(alice, bob)) {
			// Each line starts with the colour's section-sign code from ColorEnum, c for RED and a
			// for GREEN, and a block array arrives as one line with each block's code before its
			// text.
			assertEquals("\u00a7chi", client.line());
			assertEquals("\u00a7ahello \u00a7cworld", client.line());
		}
		// banIp reaches the addons as the IPBAN event, which RecordingMod logs as address ban.
		Server.banIp("10.1.2.3");
		assertEquals(List.of("address ban 10.1.2.3"), RecordingMod.events);
		alice.player.toggleInvisibility();
		assertEquals(List.of(alice.player), Server.getInvisiblePlayers());
		assertEquals(List.of(bob.player), Server.getVisiblePlayers());
		alice.player.toggleInvisibility();
		assertEquals(List.of(), Server.getInvisiblePlayers());
		// Saving writes one file per player under world/players, named after the player.
		Server.savePlayerInventories();
		assertTrue(new File("world/players/Alice.dat").isFile());
	}

	@Test
	void getPlayerTakesTheFirstPlayerThatMatchesExactlyOrInPart() throws Exception {
		TestServer.start();
		Player alice = TestServer.join("Alice").player, al = TestServer.join("Al").player;
		// The match ignores case and may be part of the name; "al" gives Alice even though Al
		// matches exactly, because Alice joined first.
		assertSame(alice, Server.getPlayer("LIC"));
		assertSame(alice, Server.getPlayer("al"));
		assertSame(al, al.getPlayer());
		// A player can ride another player, and getRide then yields that player.
		alice.rideOn(al);
		assertSame(al, alice.getRide());
		Server.players.remove(alice);
		assertSame(al, Server.getPlayer("AL"));
	}

	@Test
	void kickBanAndIpBanReachTheClientTheServerAndTheAddons() throws Exception {
		TestServer.start();
		Server.addons.add(new Addon("r.R", new RecordingMod()));
		Client bob = TestServer.join("Bob"), carol = TestServer.join("Carol"), dave = TestServer.join("Dave");
		bob.player.kick("bye");
		// The kick reason reaches the client as a line, then the connection closes, so the next
		// read gives null.
		assertEquals("bye", bob.line());
		assertNull(bob.line());
		carol.player.ban("go");
		assertNull(Server.getPlayer("Carol"));
		// The ban is expected to hold for the same name in another case.
		Client again = new Client("carol");
		assertEquals("You are banned from this server!", again.line());
		assertNull(again.line());
		assertEquals("127.0.0.1", dave.player.getIP());
		dave.player.banIP("away");
		assertEquals("away", dave.line());
		// A ban and an IP ban each first log a kick with the same text; the IP ban then logs the
		// player's address rather than the reason.
		assertEquals(List.of("kick Bob bye", "kick Carol go", "ban Carol go", "kick Dave away", "ip ban Dave 127.0.0.1"), RecordingMod.events);
		// Eve is a new name but connects from the banned loopback address, so she is refused too.
		assertEquals("You are banned from this server!", new Client("Eve").line());
		assertEquals(List.of(), Server.players);
	}

	@Test
	void playerChatAdminAgeRenameAndPackets() throws Exception {
		TestServer.start();
		Client alice = TestServer.join("Alice");
		Player player = alice.player;
		player.sendChat("one", ColorEnum.BLUE);
		// BLUE's code is 9, so the line starts with the section sign and 9.
		assertEquals("\u00a79one", alice.line());
		assertFalse(player.isAdmin());
		TestServer.write("ops.txt", "alice\n");
		// ops.txt is written after the player joined, and the lower-case name still makes Alice an
		// admin.
		assertTrue(player.isAdmin());
		// The age is read from Server.pa under the player's name.
		Server.pa.setProperty("Alice", "42");
		assertEquals(42, player.getAge());
		player.setCompassLocation(new Location(10.7, 64.2, -3.9));
		// The three coordinates come as eight-digit hex whole numbers, 10, 64 and -3, so -3.9 is
		// cut toward zero rather than down to -4.
		assertEquals("co 0000000a00000040fffffffd", alice.line());
		player.getOffRide();
		// The line holds the player's id and then ffffffff, which is -1 in 32-bit hex.
		assertEquals(String.format("s %08xffffffff", player.getUniqueId()), alice.line());
		Server.savePlayerInventories();
		// Renaming to the same name keeps Alice.dat, while a new name moves the file to Carol.dat
		// and sets the migrate flag.
		player.setName("Alice", true);
		assertTrue(new File("world/players/Alice.dat").isFile());
		player.setName("Carol", true);
		assertTrue(player.getMigrate());
		assertFalse(new File("world/players/Alice.dat").exists());
		assertTrue(new File("world/players/Carol.dat").isFile());
		assertEquals("Carol", player.getName());
	}

	@Test
	void inventoryChangesReachTheClient() throws Exception {
		TestServer.start();
		Client alice = TestServer.join("Alice");
		Player player = alice.player;
		player.addToInventory(4, 150);
		// 150 items fill slots 0, 1 and 2 as 64 + 64 + 22, and each change sends the whole
		// inventory as one line.
		assertEquals("inventory: 0=4x64 1=4x64 2=4x22; armor:; crafting:", alice.line());
		// The arguments are slot, item id, amount and damage, so 10 more items land in slot 35 and
		// the total becomes 150 + 10 = 160.
		player.setInventory(35, 4, 10, 0);
		assertEquals(160, player.getItem(4));
		assertEquals(160, player.getItemCount(4));
		player.addToInventory(0, 5);
		player.setArmorSlot(ArmorSlot.HELMET, 310);
		// Armor index is slot id minus 100; 311 is not a helmet piece, so the helmet keeps 310 and
		// the expected line shows 3=310x1 and 0=301x1.
		player.setArmorSlot(ArmorSlot.HELMET, 311);
		player.setArmorSlot(ArmorSlot.BOOTS, 301);
		player.setCraftingTableSlot(CraftingSlot.BOTTOM_RIGHT, 5, 3);
		String all = "inventory: 0=4x64 1=4x64 2=4x22 35=4x10; armor: 0=301x1 3=310x1; crafting: 3=5x3";
		// Each change sends its own line, so earlier lines are skipped until the full expected one
		// appears; id 0 added no slot.
		assertEquals(all, alice.await(all));
		assertEquals(310, player.getArmor()[3].getId());
		assertEquals(5, player.getCraftingTable()[3].getId());
		Location here = player.getLocation();
		player.dropAllItems(here);
		assertEquals("inventory:; armor:; crafting:", alice.await("inventory:;"));
		// Seven miniblocks: four stacks of item 4, the two armor pieces and the crafting stack.
		assertEquals(7, Server.miniblocks.size());
		assertEquals(4, World.getMiniblocksOfType(4).size());
		assertEquals(here.getX(), World.getMiniblocksOfType(4).get(0).getLocation().getX());
		// After the 40-tick pickup delay plus one, all 160 items are back in the inventory.
		TestServer.tick(41);
		assertEquals(160, player.getItem(4));
		player.giveItem(4, 130);
		// The test expects the 130 given items to be picked up within 11 ticks, bringing the total
		// to 290.
		TestServer.tick(11);
		assertEquals(290, player.getItem(4));
	}

	@Test
	void removingItemsTakesAllOrNothing() throws Exception {
		TestServer.start();
		Player player = TestServer.join("Alice").player;
		player.addToInventory(4, 150);
		assertTrue(player.removeItem(4, 100));
		assertEquals(50, player.getItem(4));
		// Removal takes all or nothing: asking for 51 of 50 fails and leaves the count as it was.
		assertFalse(player.removeItem(4, 51));
		assertEquals(50, player.getItem(4));
		player.setInventory(0, 35, 5, 14);
		assertTrue(player.removeItem(35));
		// After removeItem(35) succeeds, slot 0 still holds that item with its damage of 14, and
		// putting the same array back keeps it.
		assertEquals(14, player.getInventory()[0].getDamage());
		player.setInventory(player.getInventory());
		assertEquals(14, player.getInventory()[0].getDamage());
		player.clearInventory();
		assertFalse(player.removeItem(4));
	}

	@Test
	void eachArmorSlotTakesOnlyItsOwnPieces() throws Exception {
		TestServer.start();
		Player player = TestServer.join("Alice").player;
		// One row per slot in slot-id order, boots (100) first to helmet (103), each listing the
		// four pieces that slot accepts.
		int[][] pieces = {{301, 309, 313, 317}, {300, 308, 312, 316}, {299, 307, 311, 315}, {298, 306, 310, 314}};
		for(ArmorSlot slot : ArmorSlot.values())
			for(int piece = 298; piece <= 317; piece++) {
				// Clearing first means a refused piece reads as the empty id 0 and not as one left
				// by the previous round.
				player.clearInventory();
				player.setArmorSlot(slot, piece);
				// The slot should keep the piece only when it is in that slot's row, otherwise
				// stay at id 0.
				int expected = List.of(pieces[slot.getId() - 100][0], pieces[slot.getId() - 100][1], pieces[slot.getId() - 100][2], pieces[slot.getId() - 100][3]).contains(piece) ? piece : 0;
				assertEquals(expected, player.getArmor()[slot.getId() - 100].getId(), slot + " " + piece);
			}
	}
}
