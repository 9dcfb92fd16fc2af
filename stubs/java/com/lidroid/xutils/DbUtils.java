/* Stand-in for xUtils' DbUtils: opens, or makes, the database that a DaoConfig names, at its version. */
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbUtils {
    private final SQLiteOpenHelper helper;

    private DbUtils(DaoConfig config) {
        helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase();
    }

    /**
     * Every call builds a new instance, and a version below the stored one throws here; xUtils
     * keeps one DbUtils per name.
     */
    public static DbUtils create(DaoConfig config) {
        return new DbUtils(config);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext();
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }
    }
}
