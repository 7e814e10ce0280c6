/*
 * Stores and reads string settings as key-value rows in the profiles table, opening a fresh
 * database connection on each call and closing it before returning.
 */
package com.tencent.QQLottery.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ProfileStore {
	public static void saveProfile(Context context, String key, String value) {
		SQLiteDatabase database = new ProfileDatabaseHelper(context).getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("primary_key", key);
		values.put("value", value);

		// The key is looked up first: with no match a row is inserted, otherwise the existing row
		// is overwritten, so each key keeps one value.
		Cursor cursor = database.query("profiles", null, "primary_key=?", new String[] { key }, null, null, null);

		if (cursor.getCount() <= 0) {
			database.insert("profiles", null, values);
		} else {
			database.update("profiles", values, "primary_key=?", new String[] { key });
		}

		cursor.close();
		database.close();
	}

	/**
	 * value is the default returned when no row has the key; a row whose stored value is null
	 * returns null.
	 */
	public static String loadProfile(Context context, String key, String value) {
		String str;
		SQLiteDatabase database = new ProfileDatabaseHelper(context).getReadableDatabase();

		Cursor cursor = database.query("profiles", null, "primary_key=?", new String[] { key }, null, null, null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			value = cursor.getString(cursor.getColumnIndex("value"));

			str = value;
		} else {
			str = value;
		}

		cursor.close();
		database.close();

		return str;
	}
}
