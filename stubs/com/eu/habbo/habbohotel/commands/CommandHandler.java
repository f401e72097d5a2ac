// Stand-in for the Arcturus emulator.
package com.eu.habbo.habbohotel.commands;

import java.util.HashMap;
import java.util.Map;

public class CommandHandler {
    public static final Map<String, Command> commands = new HashMap<>();

    public static void addCommand(Command command) {
        for (String key : command.keys) commands.put(key, command);
    }
}
