/*
 * Takes a console command string and its sender. A SERVERCOMMAND event can veto it; otherwise a
 * few prefixes trigger saving or addon work, and the string ends up in a and the sender in b.
 */
package unnamed;

public class am {
    
    public final ey b;
    public String a;
    
    public am(String str, ey sender) {
        // The handler gets the words split on single spaces and must return a Boolean; true leaves
        // a as "Command Declined" and skips all prefix handling.
        if ((Boolean) ServerEvent.handle(ServerEvent.Events.SERVERCOMMAND, new Object[] {str.split(" ")})) {
            a = "Command Declined";
            b = sender;
            return;
        }
        a = str;
        b = sender;
        if (str.startsWith("stop")) {
            Server.saveProperties();
            World.saveProperties();
            for (Addon addon : Server.addons) {
                addon.getMod().deactivate();
                addon.save();
            }
        }
        else if (str.startsWith("reload ")) {
            String name = str.substring(7);
            new AddonUtils().reactivateMod(name);
        }
        else if (str.startsWith("load ")) {
            String name = str.substring(5);
            new AddonUtils().activateMod(name);
        }
        else if (str.startsWith("unload ")) {
            String name = str.substring(7);
            new AddonUtils().deactivateMod(name);
        }
    }
    
}
