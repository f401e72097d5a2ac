/*
 * Runs the plugin twice through the emulator's console loop on a permissions table holding only an
 * id column, checking the whispers each time and then that a cmd_staffwhisper column exists.
 */
package beny.plugins.staffwhisper;

import static org.junit.Assert.assertEquals;

import com.eu.habbo.Emulator;
import java.io.*;
import java.sql.Connection;
import org.junit.Test;

public class MainTest {
    @Test
    public void whispersToStaffOnFirstAndLaterStarts() throws Exception {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            connection.createStatement().execute("CREATE OR REPLACE TABLE permissions (id INT)");
            for (int start = 0; start < 2; start++) { // the second start finds the column there
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Cy lacks the permission, so his line is dropped; Bo's key works only if the
                // plugin registers again after update_config clears all commands.
                System.setIn(new ByteArrayInputStream("Al :sw hello staff\nCy :sw not staff\nAl :update_config\nBo :staffwhisper after update\n".getBytes()));
                System.setOut(new PrintStream(out));
                Emulator.main(new String[] {"Al:cmd_staffwhisper", "Bo:cmd_staffwhisper", "Cy"});
                assertEquals("Al <STAFF> [Al] hello staff\nBo <STAFF> [Al] hello staff\nAl <STAFF> [Bo] after update\nBo <STAFF> [Bo] after update\n", out.toString());
            }
            connection.createStatement().execute("SELECT cmd_staffwhisper FROM permissions");
        }
    }
}
