// Stand-in for the Arcturus emulator.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import java.util.List;

public class Habbo {
    public interface HabboInfo { String getUsername(); }

    private final String name;
    private final List<String> permissions;

    public Habbo(String name, List<String> permissions) { this.name = name; this.permissions = permissions; }
    public HabboInfo getHabboInfo() { return () -> name; }
    public boolean hasPermission(String key) { return permissions.contains(key); }
    /**
     * Prints to standard output; Arcturus sends it to the client.
     */
    public void whisper(String message, RoomChatMessageBubbles bubble) { System.out.println(name + " <" + bubble + "> " + message); }
}
