/*
 * Creates and upgrades the SQLite database file QQalarms.db at schema version 5. It holds one
 * QQalarms table of alarm rows with hour, minutes, day-of-week text, alarm time, enabled and
 * vibrate flags, message and alert.
 */
package com.tencent.QQLottery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class AlarmDatabaseHelper extends SQLiteOpenHelper {
	public AlarmDatabaseHelper(Context context) {
		super(context, "QQalarms.db", null, 5);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE QQalarms (_id INTEGER PRIMARY KEY,hour INTEGER, minutes INTEGER ,daysofweek TEXT,alarmtime INTEGER, enabled INTEGER, vibrate INTEGER, message TEXT, alert TEXT);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and recreates it empty, so every stored alarm row is lost.
		db.execSQL("DROP TABLE IF EXISTS QQalarms");
		db.execSQL("CREATE TABLE QQalarms (_id INTEGER PRIMARY KEY,hour INTEGER, minutes INTEGER ,daysofweek TEXT,alarmtime INTEGER, enabled INTEGER, vibrate INTEGER, message TEXT, alert TEXT);");
	}
}
