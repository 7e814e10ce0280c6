/*
 * Creates the SQLite database behind UserDao, whose user table stores a name, remember flag,
 * password blob and last login time per row.
 */
package com.tencent.QQLottery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UserDbHelper extends SQLiteOpenHelper {

	public UserDbHelper(Context context) {
		super(context, "com.tencent.QQLottery", null, 1);
	}

	public final void onCreate(SQLiteDatabase sqlitedatabase) {
		sqlitedatabase
				.execSQL("CREATE TABLE user (id integer primary key autoincrement,userName text not null,isRemeberPwd int ,pwd blob, lastLoginDate long);");
	}

	/**
	 * An upgrade deletes every saved user before the table is recreated.
	 */
	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
		sqlitedatabase.execSQL("DROP TABLE IF EXISTS user");
		onCreate(sqlitedatabase);
	}
}
