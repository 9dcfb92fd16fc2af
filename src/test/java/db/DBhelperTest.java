/*
 * Checks that DBhelper.getDB creates the named database file in the app's database directory and
 * stamps it with the version passed in.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBhelperTest {

    @Test
    public void getDbOpensTheNamedDatabaseAtItsVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the side effect on disk is checked; the returned value is ignored.
        DBhelper.getDB(app, "collect.db", 3, "collect");
        File file = app.getDatabasePath("collect.db");
        assertTrue(file.exists());
        // Reopening the file read-only reads the version stored in the file itself, not the state
        // held by the helper.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(3, db.getVersion());
        db.close();
    }
}
