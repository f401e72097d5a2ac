// Stand-in for the Arcturus emulator; one object plays all its managers.
package com.eu.habbo;

import beny.plugins.staffwhisper.Main;
import com.eu.habbo.habbohotel.commands.*;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import java.sql.SQLException;
import java.util.*;
import org.mariadb.jdbc.MariaDbDataSource;

public class Emulator {
    public static boolean isReady, isShuttingDown;
    private static final Emulator emulator = new Emulator();
    private static final Properties texts = new Properties();
    private static final Map<String, GameClient> sessions = new LinkedHashMap<>();

    public static Emulator getPluginManager() { return emulator; }
    public static Emulator getDatabase() { return emulator; }
    public static Emulator getGameEnvironment() { return emulator; }
    public static Emulator getTexts() { return emulator; }
    public static Emulator getGameServer() { return emulator; }

    // The start hands the plugin its events itself.
    public void registerEvents(HabboPlugin plugin, EventListener listener) {}
    public MariaDbDataSource getDataSource() throws SQLException { return new MariaDbDataSource(System.getProperty("db.url", "jdbc:mariadb://localhost/test?user=root")); }
    public Emulator getPermissionsManager() { return this; }
    // Each Habbo holds its permissions, so there is nothing to reload.
    public void reload() {}
    public void register(String key, String value) { texts.setProperty(key, value); }
    public String getValue(String key) { return texts.getProperty(key); }
    public Emulator getGameClientManager() { return this; }
    public Map<String, GameClient> getSessions() { return sessions; }

    /**
     * Unlike Arcturus, which boots the whole server, this main makes one session per
     * name:permission argument, enables the plugin, then runs each input line of the form name
     * :command args, treating update_config as clearing every command and calling the plugin's
     * config handler with null.
     */
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            List<String> user = Arrays.asList(arg.split(":"));
            sessions.put(user.get(0), new GameClient(new Habbo(user.get(0), user.subList(1, user.size()))));
        }
        isReady = true;
        Main plugin = new Main();
        plugin.onEnable();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] line = input.nextLine().split(" :", 2);
            String[] params = line[1].split(" ");
            GameClient client = sessions.get(line[0]);
            Command command = CommandHandler.commands.get(params[0]);
            if (params[0].equals("update_config")) {
                CommandHandler.commands.clear();
                plugin.onEmulatorConfigUpdatedEvent(null);
            } else if (command != null && client.getHabbo().hasPermission(command.permission)) command.handle(client, params);
        }
    }
}
