/*
 * Reads, updates and deletes rows of the user table through static methods. Each opens a fresh
 * UserDbHelper, runs one query or write, then closes the database and the helper before returning.
 * Rows are copied field by field into UserInfo objects, with the password kept as raw bytes.
 */
package com.tencent.QQLottery.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.tencent.QQLottery.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class UserDao {

	/**
	 * Never returns null. With no match the UserInfo keeps its defaults, id 0 and a null userName,
	 * so a caller can detect a miss from them; with several rows of that name, the first is used.
	 */
	public static UserInfo findUserByName(Context context, String userName) {
		UserDbHelper userdbhelper = new UserDbHelper(context);
		UserInfo userInfo = new UserInfo();
		Cursor cursor = userdbhelper
				.getReadableDatabase()
				.query("user",
						null,
						"userName=?",
						new String[] { userName },
						null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			userInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
			userInfo.userName = cursor.getString(cursor
					.getColumnIndex("userName"));
			userInfo.rememberPassword = cursor.getInt(cursor
					.getColumnIndex("isRemeberPwd"));
			userInfo.password = cursor.getBlob(cursor.getColumnIndex("pwd"));
			userInfo.lastLoginDate = cursor.getLong(cursor
					.getColumnIndex("lastLoginDate"));
		}
		cursor.close();
		// getReadableDatabase hands back the database already opened above, so this closes that
		// same one.
		userdbhelper.getReadableDatabase().close();
		userdbhelper.close();
		return userInfo;
	}

	/**
	 * Returns at most five users, newest lastLoginDate first, through the orderBy and limit
	 * arguments; an empty table gives an empty list.
	 */
	public static List getAllUsers(Context context) {
		List list = new ArrayList();
		UserDbHelper userdbhelper = new UserDbHelper(context);
		Cursor cursor = userdbhelper.getReadableDatabase().query("user", null,
				null, null, null, null, "lastLoginDate desc", "5");
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			UserInfo userInfo = new UserInfo();
			userInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
			userInfo.userName = cursor.getString(cursor
					.getColumnIndex("userName"));
			userInfo.rememberPassword = cursor.getInt(cursor
					.getColumnIndex("isRemeberPwd"));
			userInfo.password = cursor.getBlob(cursor.getColumnIndex("pwd"));
			userInfo.lastLoginDate = cursor.getLong(cursor
					.getColumnIndex("lastLoginDate"));
			list.add(userInfo);
			cursor.moveToNext();
		}
		cursor.close();
		userdbhelper.getReadableDatabase().close();
		userdbhelper.close();
		return list;
	}

	public static void deleteUser(Context context, int id) {
		UserDbHelper userdbhelper = new UserDbHelper(context);
		userdbhelper.getWritableDatabase().delete("user", "id=?",
				new String[] { String.valueOf(id) });
		userdbhelper.getWritableDatabase().close();
		userdbhelper.close();
	}

	public static void updateUser(Context context, ContentValues contentValues,
			int id) {
		UserDbHelper userdbhelper = new UserDbHelper(context);
		// contentValues keys must be user column names, and the row is chosen by the autoincrement
		// id, not by userName.
		userdbhelper.getWritableDatabase().update("user", contentValues,
				"id=?", new String[] { String.valueOf(id) });
		userdbhelper.getWritableDatabase().close();
		userdbhelper.close();
	}
}
