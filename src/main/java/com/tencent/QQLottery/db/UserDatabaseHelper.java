/*
 * Creates a version-2 SQLite database with one user table holding a user name, remember-password
 * flag, password blob, last login date and two auto-login flags.
 */
package com.tencent.QQLottery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UserDatabaseHelper extends SQLiteOpenHelper {

	public UserDatabaseHelper(Context context) {
		super(context, "com.tencent.QQLottery", null, 2);
	}

	@Override
	public final void onCreate(SQLiteDatabase sqliteDatabase) {
		sqliteDatabase.execSQL("CREATE TABLE user (id integer primary key autoincrement,userName text not null,isRemeberPwd int ,pwd blob, lastLoginDate long, isAuto int, isAutoLogin int);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
		// Unlike the other helpers, upgrading keeps existing user rows and only adds the two flag
		// columns, both defaulting to 0.
		sqliteDatabase.execSQL("Alter TABLE user add column isAuto int DEFAULT(0)");
		sqliteDatabase.execSQL("Alter TABLE user add column isAutoLogin int DEFAULT(0)");
	}
}
