/*
 * Sends the sender's message, prefixed with their username, as a staff-bubble whisper to every
 * connected user whose permissions include this command's permission.
 */
package beny.plugins.staffwhisper.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.users.Habbo;

import java.util.Arrays;
import java.util.stream.Collectors;

public class StaffWhisperCommand extends Command {

    public StaffWhisperCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] params) throws Exception {

        // Get the text to send.
        String message = String.join(" ", Arrays.stream(params).skip(1).collect(Collectors.toList()));


        Habbo habbo = gameClient.getHabbo();

        if(habbo == null)
        {
            return false;
        }

        // Whisper the message to every online user holding this command's permission.
        Emulator.getGameServer().getGameClientManager().getSessions().values().stream().forEach(client -> {
            Habbo h = client.getHabbo();
            // The sender also gets their own whisper if they hold the permission.
            if(h != null && h.hasPermission(permission))
            {
                h.whisper("["+habbo.getHabboInfo().getUsername()+"] " + message, RoomChatMessageBubbles.STAFF);
            }
        });
        return true;
    }
}
