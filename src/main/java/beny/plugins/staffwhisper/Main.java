/*
 * Sets up a staff whisper chat command once the emulator has loaded. The load handler tries to add
 * a permission column and reloads permissions only if that worked, then registers the description
 * and key texts, then registers the command under those keys. Config updates register the command
 * again, because its keys are read from the texts.
 */
package beny.plugins.staffwhisper;

import beny.plugins.staffwhisper.commands.StaffWhisperCommand;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorConfigUpdatedEvent;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main extends HabboPlugin implements EventListener
{

    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);


    @Override
    public void onEnable() throws Exception {
        Emulator.getPluginManager().registerEvents(this, this);

        // A plugin enabled after loading has missed the loaded event, so the handler is called
        // directly; passing null works because the handler never reads its event.
        if (Emulator.isReady && !Emulator.isShuttingDown) {
            this.onEmulatorLoaded(null);
        }
    }

    @Override
    public void onDisable() throws Exception {
    }

    @Override
    public boolean hasPermission(Habbo habbo, String key) {
        return false;
    }


    /**
     * Any SQLException, including one from a column that already exists, gives false. For example,
     * "cmd_staffwhisper" with "'0', '1', '2'" adds an ENUM column of those three values that
     * defaults to '0'.
     */
    private static boolean registerPermission(String permission, String permissionValues, String defaultValue) {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + permission + "` ENUM(  " + permissionValues + " ) NOT NULL DEFAULT  '" + defaultValue + "'")) {
            statement.execute();

        }
        catch (SQLException e) {
            return false;
        }

        return true;
    }

    @EventHandler
    public void onEmulatorLoaded(EmulatorLoadedEvent event) {
        //Register the permission column; false if it already exists.
        boolean reloadPermissions = registerPermission("cmd_staffwhisper", "'0', '1', '2'", "0");

        //Reload permissions once.
        if (reloadPermissions) {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }

        //Register the command description.
        Emulator.getTexts().register("commands.description.cmd_staffwhisper", ":staffwhisper [message]");

        //Register the command keys.
        Emulator.getTexts().register("cmd_staffwhisper.keys", "staffwhisper;sw");

        //Reload the command handler.
        reloadCommands();
    }

    @EventHandler
    public void onEmulatorConfigUpdatedEvent(EmulatorConfigUpdatedEvent event) {
        // Updates that arrive before loading are skipped, since the load handler registers the
        // command itself.
        if (!Emulator.isReady)
            return;

        //Reload the command handler.
        reloadCommands();
    }

    private void reloadCommands() {

        try {
            // The stored keys "staffwhisper;sw" split into the two aliases "staffwhisper" and
            // "sw".
            CommandHandler.addCommand(new StaffWhisperCommand("cmd_staffwhisper", Emulator.getTexts().getValue("cmd_staffwhisper.keys").split(";")));

        } catch (Exception ex) {
            LOGGER.error(ex.toString());
        }
    }
}
