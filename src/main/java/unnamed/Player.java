package unnamed;

import java.io.File;
import java.util.Calendar;

/**
 * Wraps a player object and gives addons name, inventory, chat, kick and ban operations on it.
 * Inventory methods edit the wrapped arrays in place and then push an update.
 */
public class Player extends HealthBased {

	private et player;

	public Block lastHitBlock;
	public long timeJoined;
	/**
	 * Name taken at construction. setName changes the live name, and this one only when it moves
	 * the save, so the save migration can still find the old file.
	 */
	private String permName;
	public int currentItem;
	private boolean migrateSave = false;

	/** Last placed block id */
	public int lpb;

	public Player(et ply)
	{
		super(ply);
		this.player = ply;
		// Set once at construction, in epoch milliseconds.
		timeJoined = Calendar.getInstance().getTimeInMillis();
		permName = player.at;
	}

	public void setPlayer(et p)
	{
		this.player = p;
	}

	/**
	 * This returns the stored age of this player.
	 */
	public long getAge()
	{
		// Ages live in Server.pa keyed by the current name. A missing entry reads as 0, and a
		// non-numeric value throws NumberFormatException.
		return Long.parseLong(Server.pa.getProperty(getName(), "0"));
	}

	/**
	 * Returns the time this player last connected to the server, in milliseconds.
	 */
	public long getTimeJoined()
	{
		return timeJoined;
	}

	public boolean isAdmin()
	{
		return Server.getInstance().f.g(this.getName());
	}

	/**
	 * Removes 1 item from this players inventory with the given Id.
	 * @param id The blocks Id to remove
	 * @return True if the item could be removed, false if the item could not be removed
	 */
	public boolean removeItem(int id)
	{
		// Only the main inventory array is searched, and only the first matching slot is touched.
		// The stack keeps its damage; a stack of 1 leaves the slot null.
		for(int x=0;x<player.c.a.am.a.length;x++)
		{
			if(player.c.a.am.a[x]==null) continue;
			if(player.c.a.am.a[x].c==id)
			{
				if(player.c.a.am.a[x].a>1)
					player.c.a.am.a[x]=new hn(id, player.c.a.am.a[x].a-1, player.c.a.am.a[x].d);
				else
					player.c.a.am.a[x]=null;
				updateInventory();
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes 1 item from the players inventory with the given Block.
	 * If there isn't a block with the given blocks Id, no items are removed.
	 * @param block The block to remove from the inventory
	 * @return True if the item could be removed, false if the item could not be removed
	 */
	public boolean removeItem(BlockTypeEnum block)
	{
		return removeItem(block.getId());
	}

	/**
	 * Removes 1 item from the players inventory with the given EntityTypeEnum.
	 * If there isn't an item with the given Id, no items are removed.
	 * @param entity The EntityTypeEnum to remove from the inventory
	 * @return True if the item could be removed, false if the item could not be removed
	 */
	public boolean removeItem(EntityTypeEnum entity)
	{
		return removeItem(entity.getId());
	}

	/**
	 * Removes the given amount of items this player has with the given id.
	 * @param id The blocks Id to remove
	 * @param amount The amount of items to remove
	 * @return True if all of the items could be removed, false if it failed to remove items
	 */
	public boolean removeItem(int id, int amount)
	{
		// The total is checked first so nothing is removed unless the whole amount is present;
		// each unit then takes its own scan and update.
		if(getItem(id)>=amount)
		{
			for(int i=0;i<amount;i++)
				removeItem(id);
			return true;
		}
		return false;
	}

	/**
	 * Removes the given amount of items this player has with the given block.
	 * Does nothing if there isn't a block that matches this block.
	 * @param block The block to remove from the inventory
	 * @param amount The amount of this block to remove
	 * @return True if all of the items could be removed, false if it failed to remove items
	 */
	public boolean removeItem(BlockTypeEnum block, int amount)
	{
		return removeItem(block.getId(), amount);
	}

	/**
	 * Removes the given amount of items this player has with the given EntityTypeEnum.
	 * Does nothing if there isn't an item that matches this EntityTypeEnum.
	 * @param entity The EntityTypeEnum to remove from the inventory
	 * @param amount The amount of this EntityTypeEnum to remove
	 * @return True if all of the items could be removed, false if it failed to remove items
	 */
	public boolean removeItem(EntityTypeEnum entity, int amount)
	{
		return removeItem(entity.getId(), amount);
	}

	/**
	 * Removes every single items this player has, including their armor slots and their crafting table slots.
	 */
	public void clearInventory()
	{
		for(int i=0;i<player.c.a.am.a.length;i++)
			player.c.a.am.a[i] = null;
		for(int i=0;i<player.c.a.am.b.length;i++)
			player.c.a.am.b[i] = null;
		for(int i=0;i<player.c.a.am.c.length;i++)
			player.c.a.am.c[i] = null;
		updateInventory();
	}

	/**
	 * Drops main, armor and crafting stacks at loc with their counts, then clears all three so the
	 * player does not keep them.
	 */
	public void dropAllItems(Location loc) {
		for (int i = 0; i < player.c.a.am.a.length; i++) {
			if (player.c.a.am.a[i] != null) {
				World.spawnMiniblock(player.c.a.am.a[i].c, player.c.a.am.a[i].a, loc);
			}
		}
		for (int i = 0; i < player.c.a.am.b.length; i++) {
			if (player.c.a.am.b[i] != null) {
				World.spawnMiniblock(player.c.a.am.b[i].c, player.c.a.am.b[i].a, loc);
			}
		}
		for (int i = 0; i < player.c.a.am.c.length; i++) {
			if (player.c.a.am.c[i] != null) {
				World.spawnMiniblock(player.c.a.am.c[i].c, player.c.a.am.c[i].a, loc);
			}
		}
		clearInventory();
	}

	/**
	 * Adds the given amount of items to the inventory of this player,
	 * in stacks of at most 64.
	 * This will also make sure you cant add AIR to an inventory.
	 * @param id The Id of the item to add
	 * @param amount The amount of the items to add
	 */
	public void addToInventory(int id, int amount)
	{
		// Id 0 is rejected before anything is added. Larger amounts split into stacks of 64 with
		// the remainder last, so 150 gives 64, 64 and 22.
		if(id==0) return;
		while(amount>64)
		{
			amount-=64;
			player.c.a.am.a(new hn(id, 64));
		}
		player.c.a.am.a(new hn(id, amount));
		updateInventory();
	}

	/**
	 * Adds the given amount of items to the inventory of this player,
	 * in stacks of at most 64.
	 * This will also make sure you cant add AIR to an inventory.
	 * @param block The block to add to the inventory
	 * @param amount The amount of items to add
	 */
	public void addToInventory(BlockTypeEnum block, int amount)
	{
		if(block.getId()==0) return;
		addToInventory(block.getId(), amount);
	}

	/**
	 * Adds the given amount of items to the inventory of this player,
	 * in stacks of at most 64.
	 * This will also make sure you cant add AIR to an inventory.
	 * @param entity The EntityTypeEnum to add to the inventory
	 * @param amount The amount of items to add
	 */
	public void addToInventory(EntityTypeEnum entity, int amount)
	{
		addToInventory(entity.getId(), amount);
	}

	/**
	 * Returns the inventory of this player inside an item array.
	 * The array holds copies, so changing it does not change the inventory.
	 * @return The inventory of this player, in an Item array
	 */
	public Item[] getInventory()
	{
		// Empty slots come back as an Item with id 0 and amount 0, never null, so callers can read
		// getId without a null check.
		Item[] inv = new Item[player.c.a.am.a.length];
		for (int i = 0; i < player.c.a.am.a.length; i++)
			if(player.c.a.am.a[i]!=null)
				inv[i] = new Item(new hn(player.c.a.am.a[i].c,
						player.c.a.am.a[i].a,
						player.c.a.am.a[i].d));
			else
				inv[i] = new Item(new hn(0, 0));
		return inv;
	}

	/**
	 * Returns the amount of items the player have with the given ID.
	 */
	public int getItem(int id)
	{
		int count = 0;
		Item[] items = getInventory();
		for (int i=0;i<items.length;i++)
		{
			Item item = items[i];
			if (item.getId() == id)
				count += item.getAmount();
		}
		// For ids below the number of BlockTypeEnum constants, one is taken off when the id equals
		// lpb. Holding 10 with lpb equal to the id reports 9.
		if (id < BlockTypeEnum.values().length)
			if (lpb == id)
				count--;
		return count;
	}


	public int getItemCount(int id)
	{
		int count = 0;
		Item[] items = getInventory();
		for (int i=0;i<items.length;i++)
		{
			Item item = items[i];
			if (item.getId() == id)
				count += item.getAmount();
		}
		if (id < BlockTypeEnum.values().length)
			if (lpb == id)
				count--;
		return count;
	}

	/**
	 * Sets the given slot in the players inventory with the given Item properties
	 * @param index The index to set
	 * @param id The Id to set it to, 0 clears the slot
	 * @param amount The amount to set it to
	 * @param damage The damage the item should have
	 */
	public void setInventory(int index, int id, int amount, int damage)
	{
		// Id 0 clears the slot. index must lie inside the main inventory array or the assignment
		// throws ArrayIndexOutOfBoundsException.
		if(id == 0)
			player.c.a.am.a[index] = null;
		else
			player.c.a.am.a[index] = new hn(id, amount, damage);
		updateInventory();
	}

	/**
	 * Sets the given slot in the players inventory with the given Item properties
	 * @param index The index to set
	 * @param item The item to put in the slot
	 */
	public void setInventory(int index, Item item)
	{
		// Unlike the int overload, an Item with id 0 leaves the slot unchanged instead of clearing
		// it.
		if(item.getId() == 0)
			return;
		setInventory(index, item.getId(), item.getAmount(), item.getDamage());
	}

	/**
	 * Sets the given slot in the players inventory with the given item properties
	 * @param index The index to set
	 * @param block The block to set it to
	 * @param amount The amount to set it to
	 * @param damage The damage the item should have
	 */
	public void setInventory(int index, BlockTypeEnum block, int amount, int damage)
	{
		if(block.getId()==0) return;
		setInventory(index, block.getId(), amount, damage);
	}

	/**
	 * Sets the given slot in the players inventory with the given item properties
	 * @param index The index to set
	 * @param entity The EntityTypeEnum to set it to
	 * @param amount The amount to set it to
	 * @param damage The damage the item should have
	 */
	public void setInventory(int index, EntityTypeEnum entity, int amount, int damage)
	{
		setInventory(index, entity.getId(), amount, damage);
	}

    /**
     * Sets the players inventory to the given Item array and updates it.
     * @param table The items to put in the inventory
     */
    public void setInventory(Item[] table)
    {
        // Always builds a new 36-slot array that replaces the old one. Table entries past the
        // current inventory length are dropped, and slots the table does not reach stay empty.
        // Id, amount and damage are copied.
        hn[] stacks = new hn[36];
        int x = 0;
        for(Item item: table)
        {
            if(x >= player.c.a.am.a.length) break;
            if(item == null) stacks[x] = null;
            else
                if(item.getId() == 0)
                    stacks[x] = null;
                else
                    stacks[x] = new hn(item.getId(), item.getAmount(), item.getDamage());
            x++;
        }
        player.c.a.am.a = stacks;
        updateInventory();
    }

	/**
	 * Updates the inventory for the player
	 */
	public void updateInventory()
	{
		player.a.d();
	}

	public void setArmorSlot(ArmorSlot slot, int armorId)
	{
		if(armorId == 0) return;
		// ArmorSlot ids start at 100, so slots 0 to 3 map to b[0] to b[3]. Each slot accepts only
		// the four ids listed and returns unchanged for any other.
		switch (slot.getId()-ArmorSlot.BOOTS.getId())
		{
		case 0:
			if (armorId != EntityTypeEnum.LEATHER_BOOTS.getId() && armorId != EntityTypeEnum.IRON_BOOTS.getId()
				&& armorId != EntityTypeEnum.DIAMOND_BOOTS.getId() && armorId != EntityTypeEnum.GOLD_BOOTS.getId()) return;
			player.c.a.am.b[0] = new hn(armorId, 1);
			break;
		case 1:
			if (armorId != EntityTypeEnum.LEATHER_LEGGINGS.getId() && armorId != EntityTypeEnum.IRON_LEGGINGS.getId()
				&& armorId != EntityTypeEnum.DIAMOND_LEGGINGS.getId() && armorId != EntityTypeEnum.GOLD_LEGGINGS.getId()) return;
			player.c.a.am.b[1] = new hn(armorId, 1);
			break;
		case 2:
			if (armorId != EntityTypeEnum.LEATHER_CHESTPLATE.getId() && armorId != EntityTypeEnum.IRON_CHESTPLATE.getId()
				&& armorId != EntityTypeEnum.DIAMOND_CHESTPLATE.getId() && armorId != EntityTypeEnum.GOLD_CHESTPLATE.getId()) return;
			player.c.a.am.b[2] = new hn(armorId, 1);
			break;
		case 3:
			if (armorId != EntityTypeEnum.LEATHER_HELMET.getId() && armorId != EntityTypeEnum.IRON_HELMET.getId()
				&& armorId != EntityTypeEnum.DIAMOND_HELMET.getId() && armorId != EntityTypeEnum.GOLD_HELMET.getId()) return;
			player.c.a.am.b[3] = new hn(armorId, 1);
			break;
		}
		updateInventory();
	}

	public void setArmor(Item[] table)
	{
		hn[] stacks = new hn[4];
		int x = 0;
		for(Item item: table)
		{
			// Only the first four entries are used; missing ones leave the slot empty.
			if(x > 3) break;
			if(item == null) stacks[x] = null;
			else
				if(item.getId() == 0)
					stacks[x] = null;
				else
					stacks[x] = new hn(item.getId(), item.getAmount(), item.getDamage());
			x++;
		}
		player.c.a.am.b = stacks;
		updateInventory();
	}

	/**
	 * Sets the given crafting table slot to the given item,
	 * @param slot The crafting slot to set
	 * @param id The Id of the item or block to set
	 * @param amount The amount of the items or blocks to set
	 */
	public void setCraftingTableSlot(CraftingSlot slot, int id, int amount)
	{
		if(id == 0)
			player.c.a.am.c[slot.getId()] = null;
		else
			player.c.a.am.c[slot.getId()] = new hn(id, amount);
		updateInventory();
	}

	public void setCraftingTable(Item[] table)
	{
		// Same rules as setArmor, applied to the four crafting slots.
		hn[] stacks = new hn[4];
		int x = 0;
		for(Item item: table)
		{
			if(x > 3) break;
			if(item == null) stacks[x] = null;
			else
				if(item.getId() == 0)
					stacks[x] = null;
				else
					stacks[x] = new hn(item.getId(), item.getAmount(), item.getDamage());
			x++;
		}
		player.c.a.am.c = stacks;
		updateInventory();
	}

	/**
	 * Gets the armor this player has worn, returns it in an Item array.
	 */
	public Item[] getArmor()
	{
		Item[] armor = new Item[4];
		for (int i = 0; i < 4; i++)
			if(player.c.a.am.b[i]!=null)
				armor[i] = new Item(new hn(player.c.a.am.b[i].c,
						player.c.a.am.b[i].a,
						player.c.a.am.b[i].d));
			else
				armor[i] = new Item(new hn(0, 0));
		return armor;
	}

	public Item[] getCraftingTable()
	{
		Item[] crafting = new Item[4];
		for (int i = 0; i < 4; i++)
			if(player.c.a.am.c[i]!=null)
				crafting[i] = new Item(new hn(player.c.a.am.c[i].c,
						player.c.a.am.c[i].a,
						player.c.a.am.c[i].d));
			else
				crafting[i] = new Item(new hn(0, 0));
		return crafting;
	}

	/**
	 * Sends the given text to this player.
	 */
	public void sendChat(String s)
	{
		player.a.chat(s);
	}

	public String getName()
	{
		return player.at;
	}

	public String getPermName()
	{
		return this.permName;
	}

	public et getPlayerObject()
	{
		return this.player;
	}

	public int getCurrentItem()
	{
		return currentItem;
	}

	/**
	 * Kicks the player off the server with the given reason
	 * @param reason The text that the player sees directly
	 */
	public void kick(String reason)
	{
		player.a.c(reason);
		ServerEvent.handle(ServerEvent.Events.PLAYERKICKED, new Object[] {this, reason});
	}

	/**
	 * Kicks and bans the player off the server with the given reason
	 * @param reason The text that the player sees directly
	 */
	public void ban(String reason)
	{
		// Kicking first means PLAYERKICKED fires before the name ban is recorded, and PLAYERBANNED
		// follows, so listeners see both events.
		kick(reason);
		Server.getInstance().f.a(getName());
		ServerEvent.handle(ServerEvent.Events.PLAYERBANNED, new Object[] {this, reason});
	}

	/**
	 * Kicks and IP bans the player off the server with the given reason
	 * @param reason The text that the player sees directly
	 */
	public void banIP(String reason)
	{
		// Keeps the text before the first ':' minus its first character. Unlike ban(), the address
		// is read and banned before kick() runs.
		String ip = player.a.b.b().toString().split(":")[0].substring(1);
		Server.getInstance().f.c(ip);
		kick(reason);
		ServerEvent.handle(ServerEvent.Events.PLAYERIPBAN, new Object[] {this, ip});
	}

	/**
	 * Returns the IP this player is logging in with.
	 */
	public String getIP()
	{
		return player.a.b.b().toString().split(":")[0].substring(1);
	}

	/**
	 * Gives the player the given AMOUNT of the ID given.
	 */
	public void giveItem(int id, int amount)
	{
		// Splits like addToInventory, so 130 gives 64, 64 and 2. Amounts up to 64 go out as one
		// stack, and a remainder of 0 adds no extra stack.
		if (amount>64)
		{
			int left = amount%64;
			int runs = amount/64;
			for (int i = 0;i<runs;i++)
			{
				getPlayerObject().a(new hn(id, 64));
			}
			if (left > 0)
			{
				getPlayerObject().a(new hn(id, left));
			}
		}
		else
		{
			getPlayerObject().a(new hn(id, amount));
		}
	}

	public void giveItem(BlockTypeEnum block, int amount)
	{
		giveItem(block.getId(), amount);
	}

	public void giveItem(EntityTypeEnum entity, int amount)
	{
		giveItem(entity.getId(), amount);
	}

	/**
	 * Changes the name of this player. Note: this may be impossible client-side.
	 * @param name The new name of this player.
	 * @param migrateSave If true, it will rename the saved player file of the permanent name to the new name,
	 *        deleting an existing save of the new name. If false it will just change the name.
	 */
	public void setName(String name, boolean migrateSave)
	{
		player.at = name;
		this.migrateSave = migrateSave;
		// permName holds the name the save was last kept under, so that is the file moved; it then
		// follows the save. An existing save under another new name is deleted before the rename.
		if (migrateSave)
		{
			File oldFile = new File(Server.getWorldName() + "/players/" + getPermName() + ".dat");
			File newFile = new File(Server.getWorldName() + "/players/" + name + ".dat");
			if (newFile.exists() && !newFile.equals(oldFile))
			{
				newFile.delete();
			}
			if (oldFile.exists())
			{
				oldFile.renameTo(newFile);
			}
			permName = name;
		}
	}

	/**
	 * True if the name has changed and inventory must be migrated.
	 */
	public boolean getMigrate()
	{
		return this.migrateSave;
	}

	/**
	 * Makes this player vanish or reappear
	 */
	public void toggleInvisibility()
	{
		if(!player.G)
			player.G = true;
		else
		{
			player.G = false;
			Server.getInstance().e.a(player);
		}
	}

	@Override
	public void getOffRide()
	{
		sendPacket(new s(player, player.k));
	}

	/**
	 * Sends a message to the given player with the given colour
	 * @param message The message to send
	 * @param color The colour to send it in
	 */
	public void sendChat(String message, ColorEnum color)
	{
		sendChat(color + message);
	}

	/**
	 * Sends the given text blocks to this player
	 * and optional colors
	 * @param blocks The blocks of text with an associated color
	 * @see MessageBlock
	 * @see ColorEnum
	 */
	public void sendChat(MessageBlock[] blocks)
	{
		String message = "";
		// Blocks are trimmed, prefixed with their color and joined by single spaces, with no space
		// before the first.
		for(int i=0; i<blocks.length; i++)
			message += (i==0?"":" ") + blocks[i].getColor() + blocks[i].getMessage().trim();
		sendChat(message);
	}

	/**
	 * Sets the location the compass is pointing to
	 * @param l The location the compass should be pointing to
	 */
	public void setCompassLocation(Location l)
	{
		// The int cast truncates toward zero, so -1.5 becomes -1.
		sendPacket(new co((int)l.getX(),
				(int)l.getY(),
				(int)l.getZ()));
	}

	/**
	 * Sends the given packet to this player.
	 * @param p The packet to send
	 */
	public void sendPacket(it p)
	{
		player.a.b(p);
	}

}
