/*
 * Creates and versions the SQLite database that keeps alarm settings, one row per alarm, in the
 * QQalarms table.
 */
package com.tencent.QQLottery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class AlarmDbHelper extends SQLiteOpenHelper {

	public AlarmDbHelper(Context context) {
		super(context, "QQalarms.db", null, 5);
	}

	/**
	 * AlarmSettings(Cursor) reads columns 0 to 8 by position in exactly this order, so moving or
	 * inserting columns here breaks full-row reads.
	 */
	public final void onCreate(SQLiteDatabase sqlitedatabase) {
		sqlitedatabase
				.execSQL("CREATE TABLE QQalarms (_id INTEGER PRIMARY KEY,hour INTEGER, minutes INTEGER ,daysofweek TEXT,alarmtime INTEGER, enabled INTEGER, vibrate INTEGER, message TEXT, alert TEXT);");
	}

	/**
	 * Every version change drops the table and recreates it empty, losing all saved alarms.
	 */
	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
		sqlitedatabase.execSQL("DROP TABLE IF EXISTS QQalarms");
		onCreate(sqlitedatabase);
	}

}
