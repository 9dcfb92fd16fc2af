/*
 * Keeps one process-wide manager that turns an asset file name into an open SQLite database.
 * initManager must run once before getManager, which otherwise returns null. getDatabase looks the
 * name up in its map, copies the asset to the database path only when no file is there yet, then
 * opens it read-write and caches it.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens databases shipped in assets. The first call for a file copies it into the app's database
 * folder; the opened database is kept for later calls.
 */
public class AssetsDatabaseManager {
    private static AssetsDatabaseManager manager;
    private final Context context;
    private final Map<String, SQLiteDatabase> databases = new HashMap<>();

    private AssetsDatabaseManager(Context context) {
        // The application context is kept so the static manager does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static void initManager(Context context) {
        // Later calls are ignored, so the context from the first call is the one used.
        if (manager == null) {
            manager = new AssetsDatabaseManager(context);
        }
    }

    public static AssetsDatabaseManager getManager() {
        return manager;
    }

    public SQLiteDatabase getDatabase(String fileName) {
        SQLiteDatabase db = databases.get(fileName);
        if (db == null) {
            File file = context.getDatabasePath(fileName);
            // An existing file is never replaced, so edits made through the database survive and a
            // newer asset is not picked up.
            if (!file.exists()) {
                copyAsset(fileName, file);
            }
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            databases.put(fileName, db);
        }
        return db;
    }

    private void copyAsset(String fileName, File file) {
        // The databases folder may not exist yet on a fresh install.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(fileName); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Copy failures become unchecked, so callers of getDatabase need no IOException
            // handling.
            throw new IllegalStateException("cannot copy asset " + fileName, e);
        }
    }
}
