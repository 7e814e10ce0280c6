package com.tencent.QQLottery.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ids of the followed matches kept in the focusmatch table.
 */
public final class FocusMatchStore {

	private FocusMatchStore() {
	}

	/**
	 * Returns the followed match ids in the order they were added; empty when none is followed.
	 */
	public static List getFocusMatchIds(Context context) {
		List ids = new ArrayList();
		FocusMatchDbHelper helper = new FocusMatchDbHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("focusmatch", new String[]{"matchid"}, null, null, null, null, "id");
		while (cursor.moveToNext()) {
			ids.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		helper.close();
		return ids;
	}
}
