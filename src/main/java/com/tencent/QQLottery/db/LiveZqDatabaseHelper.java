/*
 * Creates and upgrades a version-1 SQLite database holding one focusmatch table, where each row
 * stores a match id string under an autoincrementing integer key.
 */
package com.tencent.QQLottery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LiveZqDatabaseHelper extends SQLiteOpenHelper {
	public LiveZqDatabaseHelper(Context context) {
		super(context, "com.tencent.QQLottery.LiveZq", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase sqliteDatabase) {
		// matchid is not null but not unique, so the same id can appear in more than one row.
		sqliteDatabase.execSQL("CREATE TABLE focusmatch (id integer primary key autoincrement,matchid text not null);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
		// An upgrade discards every stored row before recreating the empty table.
		sqliteDatabase.execSQL("DROP TABLE IF EXISTS focusmatch");
		sqliteDatabase.execSQL("CREATE TABLE focusmatch (id integer primary key autoincrement,matchid text not null);");
	}
}
