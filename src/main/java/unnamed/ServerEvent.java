package unnamed;

import java.util.ArrayList;

/**
 * ServerEvent.java - Hands the events the server raises to every active addon, in load order
 */
public class ServerEvent {
	
	public enum Events {
		SERVERCOMMAND, PLAYERPICKUPITEM, MOBDEATH, IPBAN, PLAYERKICKED, PLAYERBANNED, PLAYERIPBAN
	}
	
	/**
	 * SERVERCOMMAND stops at the first addon that returns true and answers Boolean.TRUE, else
	 * Boolean.FALSE; the other events answer null.
	 */
	public static Object handle(Events event, Object[] args) {
		Player picker = null;
		// Pickup args carry the picker's unique id; it is matched once, before the loop, and stays
		// null if no online player has it.
		if(event == Events.PLAYERPICKUPITEM)
			for(Player player : Server.players)
				if(player.getUniqueId() == (Integer) args[0])
					picker = player;
		
		// Iterates a copy, so an addon that loads or unloads addons from a hook does not upset the
		// loop.
		for(Addon addon : new ArrayList<Addon>(Server.addons)) {
			Mod mod = addon.getMod();
			switch(event) {
			case SERVERCOMMAND:
				// A true return ends the loop: addons later in load order never see the command.
				if(mod.onServerCommand((String[]) args[0]))
					return Boolean.TRUE;
				break;
			case PLAYERPICKUPITEM:
				mod.onPlayerPickupItem(picker, (Miniblock) args[1]);
				break;
			case MOBDEATH:
				mod.onMobDeath((Mob) args[0]);
				break;
			case IPBAN:
				mod.onIpBan((String) args[0]);
				break;
			case PLAYERKICKED:
				mod.onPlayerKick((Player) args[0], (String) args[1]);
				break;
			case PLAYERBANNED:
				mod.onPlayerBan((Player) args[0], (String) args[1]);
				break;
			case PLAYERIPBAN:
				mod.onPlayerIpBan((Player) args[0], (String) args[1]);
				break;
			}
		}
		
		return event == Events.SERVERCOMMAND ? Boolean.FALSE : null;
	}
}
