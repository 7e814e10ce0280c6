/*
 * Creates and upgrades a version-1 SQLite database with one profiles table that maps a text
 * primary key to a text value; ProfileStore opens it on each read and write.
 */
package com.tencent.QQLottery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class ProfileDatabaseHelper extends SQLiteOpenHelper {
	public ProfileDatabaseHelper(Context context) {
		super(context, "com.tencent.QQLottery.profile", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE profiles (primary_key text primary key,value text);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops every saved key-value pair before recreating the table.
		db.execSQL("DROP TABLE IF EXISTS profiles");
		db.execSQL("CREATE TABLE profiles (primary_key text primary key,value text);");
	}
}
