/*
 * Static helpers that open databases: one builds an xUtils DbUtils from a name and a version, and
 * the other fetches a named SQLite database through AssetsDatabaseManager.
 */
package db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.DbUtils;

/**
 * 操作数据库类
 */

public class DBhelper {
	/**
	 * 创建 xUtils 数据库实例
	 */
	public static DbUtils getDB(Context context, String DBName, int VerSion,
			String tableName) {
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(context);
		config.setDbName(DBName);
		config.setDbVersion(VerSion);
		DbUtils db = DbUtils.create(config);
		return db;

	}

	/**
	 * 本地数据库
	 */
	public static SQLiteDatabase getLocaLiteDatabase(Activity ctx, String DBName) {
		// The manager is initialised with the activity before getManager is called.
		AssetsDatabaseManager.initManager(ctx);
		AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();
		SQLiteDatabase db = mg.getDatabase(DBName);
		return db;
	}

}
