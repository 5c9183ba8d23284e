package unnamed;

import java.io.PrintWriter;
import java.util.Scanner;

/**
 * Base class for addons. Every hook has an empty or neutral default, so a subclass overrides only
 * the events it cares about. For boolean hooks, false lets processing continue, and true stops or
 * blocks it as each hook's doc states.
 */
public abstract class Mod {

	public String[] required;

	/**
	 * Empty by default; a subclass overrides it to set up its own state.
	 */
	public void activate() {

	}

	/**
	 * Empty by default; a subclass overrides it to undo its own setup.
	 */
	public void deactivate() {

	}

	/**
	 * Called when a command is performed (starts with "/").
	 * @param player The player who performed the command
	 * @param command The command split up by spaces, with command[0] being the command, and command[N] the arguments
	 * @return True to prevent processing by further Addons, and the Server core
	 */
	public boolean onPlayerCommand(Player player, String[] command) {
		// False passes the command on to further addons and the server core; returning true
		// consumes it.
		return false;
	}

	/**
	 * Called when a player speaks.
	 * @param player The player who sent the message
	 * @param message The unmodified message
	 * @return True to prevent processing by further Addons, and the Server core
	 */
	public boolean onPlayerChat(Player player, String message) {
		// False keeps the message going to further addons and the server core.
		return false;
	}

	/**
	 * Also triggers when the player is kicked.
	 * @param player The player who left
	 */
	public void onPlayerDisconnect(Player player) {

	}

	/**
	 * Called when a player places a block clientside
	 * @param player The player who placed the block
	 * @param block The block location where the block was placed
	 * @param blockSide The side that was targetted
	 * @return True to prevent the block placement serverside
	 */
	public boolean onPlayerPlaceBlock(Player player, Block block, int blockSide) {
		// False lets the placement stand serverside; true cancels it there even though the client
		// already placed it.
		return false;
	}

	/**
	 * Also triggers when a player places a block or uses an item.
	 * @param player The player who triggered the event
	 * @param location The location where the event occurred, based on the targetted block
	 * @param blockSide The side that was targetted, if applicable
	 */
	public void onPlayerRightClick(Player player, Location location, int blockSide) {

	}

	/**
	 * Called when a player hits a block.
	 * @param player The player who hit the block
	 * @param block The block location where the block was hit
	 * @param blockSide The side that was hit
	 * @param status The dig status
	 * @return True to prevent the block being broken serverside
	 */
	public boolean onPlayerHitBlock(Player player, Block block, int blockSide, int status) {
		// False lets the block be broken serverside as usual.
		return false;
	}

	/**
	 * Called after a player logs in.
	 * @param player The player who logged in
	 */
	public void onPlayerLogin(Player player) {

	}

	/**
	 * Called prior a player logs in, is it allowed?
	 * @param playerName The player name who logged in
	 * @return Null if the player is allowed in, the reason if the player is not allowed in
	 */
	public String onPlayerLoginCheck(String playerName) {
		// Null means the player is allowed in; any non-null string refuses the login and serves as
		// the reason.
		return null;
	}

	/**
	 * Called when a player changes the item they are holding.
	 * @param player The player whos item is changed
	 * @param itemId The new current item
	 */
	public void onPlayerChangeCurrentItem(Player player, int itemId) {

	}

	/**
	 * Also triggers when a player picks up items.
	 * @param player The player who picked up the item
	 * @param item The item they picked up
	 */
	public void onPlayerPickupItem(Player player, Miniblock item) {

	}

	/**
	 * Called when a mob dies.
	 * @param mob The mob that has died
	 */
	public void onMobDeath(Mob mob) {

	}

	/**
	 * Also triggers when a player drops items.
	 * @param player The player who dropped the item
	 * @param item The item they dropped
	 */
	public void onPlayerDropItem(Player player, Miniblock item) {

	}

	/**
	 * Called when a player moves.
	 * @param player The player who moved
	 * @param to The location the player is now at
	 */
	public void onPlayerMove(Player player, Location to) {

	}

	/**
	 * Also triggers when a player is banned through another Addon.
	 * @param player The player to be banned
	 * @param reason The reason why the player was banned
	 */
	public void onPlayerBan(Player player, String reason) {

	}

	/**
	 * Also triggers when a player is kicked through another Addon.
	 * @param player The player to be kicked
	 * @param reason The reason why the player was kicked
	 */
	public void onPlayerKick(Player player, String reason) {

	}

	/**
	 * Also triggers when a player is IP banned through another Addon.
	 * @param player The player to be ip banned
	 * @param ip The IP the playerd logged in with
	 */
	public void onPlayerIpBan(Player player, String ip) {

	}

	/**
	 * Also triggers when a player is ip banned through another Addon.
	 * @param ip The IP to be banned
	 */
	public void onIpBan(String ip) {

	}

	/**
	 * Called every server tick.
	 */
	public void onTick() {

	}

	/**
	 * Called when the console or a client sends a command.
	 * @param command The command split up by spaces, with command[0] being the command, and command[N] the arguments
	 * @return True to prevent further processing by other Addons and the Server core
	 */
	public boolean onServerCommand(String[] command) {
		// False leaves the command for other addons and the server core.
		return false;
	}

	/**
	 * Called when a player swings his arm, but not uses an item.
	 * @param player The player who swung his arm
	 */
	public void onPlayerArmSwing(Player player) {

	}

	/**
	 * Only happens when a player clicks on a chest. Also triggers when a
	 * player clicks on the "confirm" lever after moving items in the GUI.
	 * @param player The player who updated the chest
	 * @param chest The chest that was updated
	 */
	public boolean onChestUpdate(Player player, Chest chest) {
		// Neutral false by default, matching the other boolean hooks.
		return false;
	}

	/**
	 * Called when a player opens a chest. Not called when the items
	 * within the chest are moved around.
	 * @param player The player who tried to open the chest
	 * @param chest The chest he tried to open
	 */
	public boolean onChestSend(Player player, Chest chest) {
		return false;
	}

	/**
	 * Also triggers when a player clicks on the "confirm" lever after moving items in the GUI.
	 * @param player The player who updated the furnace
	 * @param furnace The furnace that was updated
	 */
	public boolean onFurnaceUpdate(Player player, Furnace furnace) {
		return false;
	}

	/**
	 * Called when the items within a furnace move around.
	 * @param player The player who the update was send to
	 * @param furnace The furnace the player opened
	 */
	public boolean onFurnaceSend(Player player, Furnace furnace) {
		// Neutral false, like the other send and update hooks.
		return false;
	}

	/**
	 * Also triggers when a player clicks any button in the signedit screen.
	 * @param player The player who updated the sign
	 * @param sign The sign that was updated
	 */
	public boolean onSignUpdate(Player player, Sign sign) {
		return false;
	}

	/**
	 * Also triggers when a player attempts to edit a sign clientside.
	 * @param player The player who attempted the edit clientside
	 * @param sign The signs original content
	 */
	public boolean onSignSend(Player player, Sign sign) {
		return false;
	}

	/**
	 * Called when a player clicks on the "confirm" lever after moving items in the GUI.
	 * @param player The player who updated his inventory
	 */
	public boolean onInventoryUpdate(Player player) {
		return false;
	}

	/**
	 * Called when a player clicks on the "confirm" lever after moving items in the GUI.
	 * @param player The player who updated his armor
	 */
	public boolean onArmorUpdate(Player player) {
		return false;
	}

	/**
	 * Called when a player clicks on the "confirm" lever after moving items in the GUI.
	 * @param player The player who updated his crafting table
	 */
	public boolean onCraftingSquareUpdate(Player player) {
		return false;
	}

	/**
	 * Called when the AI of a mob is run.
	 * @param mob The mob who's AI is being called
	 */
	public boolean onMobAiCall(Mob mob) {
		return false;
	}

	/**
	 * Called when a player logs out and that clients inventory is saved.
	 * @param player The player who logged out
	 * @return A string with relevant data.
	 *         <br />Put all data your Addon needs on its own line(s).
	 */
	public String onPlayerSave(Player player) {
		// Null means this addon adds no data to the player's save.
		return null;
	}

	/**
	 * Called when a player logs in and that clients inventory is loaded.
	 * @param player The player who logged in
	 * @return A string with relevant data.
	 *         <br />Put all data your Addon needs on its own line(s).
	 */
	public String onPlayerLoad(Player player) {
		// Null means this addon supplies no data on load.
		return null;
	}

	/**
	 * Called when the server is loading up, used to parse any saved data you saved in the save file.
	 * @param scanner The Scanner object being parsed
	 */
	public void onModLoad(Scanner scanner) {

	}

	/**
	 * Called when the server is saving, use this to write all your custom data into one file.
	 * @param out Your data should be written to this PrintWriter
	 */
	public void onModSave(PrintWriter out) {

	}

	/**
	 * Called when a player interacts with a minecart.
	 * @param player The player who right clicked the minecart
	 * @param cart The minecart the player right clicked on
	 * @return Returning true prevents the player from riding the minecart
	 */
	public boolean onPlayerRideMinecart(Player player, Minecart cart) {
		// False lets the player ride; true refuses it.
		return false;
	}

	/**
	 * Called when a player interacts with a boat.
	 * @param player The player who right clicked the boat
	 * @param boat The boat the player right clicked on
	 * @return Returning true prevents the player from riding the boat
	 */
	public boolean onPlayerRideBoat(Player player, Boat boat) {
		// False lets the player board the boat.
		return false;
	}

	/**
	 * Called when a player interacts with another player.
	 * @param player The player who right clicked the other player
	 * @param horse The player the player right clicked on
	 * @return Returning true prevents the player from riding this player
	 */
	public boolean onPlayerRidePlayer(Player player, Player horse) {
		// False lets the player mount the other player.
		return false;
	}

	/**
	 * Also triggers when a player interacts with a mob.
	 * @param player The player who right clicked the mob
	 * @param horse The mob the player right clicked on
	 * @return Returning true prevents the player from riding this mob
	 */
	public boolean onPlayerRideMob(Player player, Mob horse) {
		// False lets the player ride the mob.
		return false;
	}

	/**
	 * Called when a player gets off a minecart.
	 * @param player The player who got off the minecart
	 * @param cart The minecart the player is getting off
	 * @return Returning true prevents the player from getting off the minecart
	 */
	public boolean onPlayerGetOffMinecart(Player player, Minecart cart) {
		// False lets the player get off; true keeps them on the cart.
		return false;
	}

	/**
	 * Called when a player gets off a boat.
	 * @param player The player who got off the boat
	 * @param boat The boat the player is getting off
	 * @return Returning true prevents the player from getting off the boat
	 */
	public boolean onPlayerGetOffBoat(Player player, Boat boat) {
		// False lets the player get off the boat.
		return false;
	}

	/**
	 * Called when a player gets off another player.
	 * @param player The player who got off the other player
	 * @param horse The player the player is getting off of
	 * @return Returning true prevents the player from getting off the other player
	 */
	public boolean onPlayerGetOffPlayer(Player player, Player horse) {
		return false;
	}

	/**
	 * Called when a player gets off a mob.
	 * @param player The player who got off the mob
	 * @param horse The mob the player is getting off of
	 * @return Returning true prevents the player from getting off the mob
	 */
	public boolean onPlayerGetOffMob(Player player, Mob horse) {
		// False lets the player leave the mob.
		return false;
	}

	/**
	 * Called when an item is about to spawn from a mined block.
	 * @param player The player who mined the block
	 * @param block The block that was mined
	 * @param item The properties of the item that should spawn
	 * @return Modified item properties of the item to be dropped when a block is mined. Null to disable spawning.
	 */
	public Item onItemSpawnFromBlock(Player player, Block block, Item item) {
		// The item passed in lets the drop happen unchanged; null would disable it.
		return item;
	}

	/**
	 * Called when a minecart is being ticked.
	 * @param cart The cart that is being ticked
	 */
	public void onMinecartTick(Minecart cart) {

	}

	/**
	 * Called when a boat is being ticked.
	 * @param boat The boat that is being ticked
	 */
	public void onBoatTick(Boat boat) {

	}

	/**
	 * Called when an entity is damaged by another entity.
	 * @param type The type of the attack
	 * @param attacker The entity who did the damage, if any
	 * @param defender The entity being damaged, assumed to be either a Mob or a Player
	 * @param amount The amount of damage points being inflicted
	 */
	public boolean onEntityDamage(DamageType type, Entity attacker, Entity defender, int amount) {
		// False is neutral. The defender is expected to be either a Mob or a Player, so an
		// override may check which before casting.
		return false;
	}
	
	/**
	 * Called when any block changes due to physics changes.
	 * @param block The block that changed
	 * @param blockPlaced True if the update comes from a placed block
	 * @return Return true to prevent the block from changing
	 */
	public boolean onBlockPhysicsUpdate(Block block, boolean blockPlaced)
	{
		// False lets the physics change apply to the block.
		return false;
	}
	
	/**
	 * Called when a player used an item in their hands.
	 * @param player The player who used the item
	 * @param item The item a player used
	 */
	public boolean onPlayerUseItem(Player player, Item item)
	{
		return false;
	}

	/**
	 * Called when a player dies.
	 * @param player The player who died
	 */
	public void onPlayerDeath(Player player) {

	}

	/**
	 * Called when a player respawns.
	 * @param player The player who respawned
	 */
	public void onPlayerRespawn(Player player) {

	}

	/**
	 * Called when a mob spawns.
	 * @param mob The mob that spawned
	 * @return Return TRUE to prevent the mob from spawning.
	 */
	public boolean onMobSpawn(Mob mob) {
		// False lets the mob spawn; true prevents it.
		return false;
	}

}
