/*
 * Opens the SQLite database holding focusmatch, a table of match id strings keyed by an
 * autoincrement id.
 */
package com.tencent.QQLottery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FocusMatchDbHelper extends SQLiteOpenHelper {

	public FocusMatchDbHelper(Context context) {
		super(context, "com.tencent.QQLottery.LiveZq", null, 1);
	}

	public final void onCreate(SQLiteDatabase sqlitedatabase) {
		sqlitedatabase
				.execSQL("CREATE TABLE focusmatch (id integer primary key autoincrement,matchid text not null);");
	}

	/**
	 * Any version change drops the table and every saved match id before recreating it.
	 */
	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
		sqlitedatabase.execSQL("DROP TABLE IF EXISTS focusmatch");
		onCreate(sqlitedatabase);
	}	
}
