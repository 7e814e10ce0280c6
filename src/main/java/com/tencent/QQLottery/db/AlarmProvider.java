/*
 * Exposes the QQalarms table as a content provider. A QQalarms URI addresses the whole table and
 * QQalarms/<number> addresses one row by _id. onCreate stores an AlarmDbHelper in a static field
 * that every operation opens its database from, so nothing works before onCreate. Writes notify
 * the affected URI, and query cursors watch the URI they came from.
 */
package com.tencent.QQLottery.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.QQLottery.model.AlarmContract;

public class AlarmProvider extends ContentProvider {

	private static final UriMatcher uriMatcher;

	private static SQLiteOpenHelper dbHelper;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Code 1 is the table and code 2 a single row; # matches digits only, so path segment 1 is
		// numeric in every code 2 branch.
		uriMatcher.addURI("com.tencent.QQLottery", "QQalarms", 1);
		uriMatcher.addURI("com.tencent.QQLottery", "QQalarms/#", 2);
	}

	public int delete(Uri uri, String s, String[] as) {
		SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
		int i = 0;
		switch (uriMatcher.match(uri)) {
		case 1: // '\001'
			i = sqlitedatabase.delete("QQalarms", s, as);
			break;
		case 2: // '\002'
			String s1 = (String) uri.getPathSegments().get(1);
			// Narrows the caller's selection to the row. For example, QQalarms/3 with "enabled=1"
			// deletes with "_id=3 AND (enabled=1)", and the args still bind to the caller's
			// placeholders.
			if (TextUtils.isEmpty(s))
				s = "_id=" + s1;
			else
				s = "_id=" + s1 + " AND (" + s + ")";
			i = sqlitedatabase.delete("QQalarms", s, as);
			break;
		default:
			throw new IllegalArgumentException(
					"Cannot delete from URL: " + uri);
		}
		// Observers are told even when no row matched.
		getContext().getContentResolver().notifyChange(uri, null);
		return i;
	}

	public String getType(Uri uri) {
		String s = null;
		switch (uriMatcher.match(uri)) {
		case 1: // '\001'
			s = "vnd.android.cursor.dir/QQalarms";
			break;
		case 2: // '\002'
			s = "vnd.android.cursor.item/QQalarms";
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
		return s;
	}

	public Uri insert(Uri uri, ContentValues contentvalues) {
		if (uriMatcher.match(uri) != 1)
			throw new IllegalArgumentException("Cannot insert into URL: " + uri);
		ContentValues contentvalues1 = new ContentValues(contentvalues);
		SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
		// The message null-column hack lets an empty ContentValues still insert a row, with a NULL
		// message; a result of -1 means the insert failed.
		long l = sqlitedatabase.insert("QQalarms", "message", contentvalues1);
		if (l < 0L) {
			throw new SQLException("Failed to insert row into " + uri);
		} else {
			// The returned and notified URI is AlarmContract.CONTENT_URI plus the new id, not the
			// URI passed in.
			Uri uri1 = ContentUris.withAppendedId(
					AlarmContract.CONTENT_URI, l);
			getContext().getContentResolver().notifyChange(uri1, null);
			return uri1;
		}
	}

	public boolean onCreate() {
		dbHelper = new AlarmDbHelper(getContext());
		return true;
	}

	public Cursor query(Uri uri, String[] as, String s, String[] as1, String s1) {
		SQLiteQueryBuilder sqlitequerybuilder = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);

		case 1: // '\001'
			sqlitequerybuilder.setTables("QQalarms");
			break;

		case 2: // '\002'
			sqlitequerybuilder.setTables("QQalarms");
			// The builder ANDs this id restriction with any selection the caller passes to query.
			sqlitequerybuilder.appendWhere("_id=");
			sqlitequerybuilder.appendWhere((CharSequence) uri
					.getPathSegments().get(1));
			break;
		}
		Cursor cursor = sqlitequerybuilder.query(
				dbHelper.getReadableDatabase(), as, s, as1, null, null,
				s1);
		if (cursor != null)
			cursor.setNotificationUri(getContext().getContentResolver(),
					uri);
		return cursor;
	}

	public int update(Uri uri, ContentValues contentvalues, String s,
			String[] as) {
		int i = uriMatcher.match(uri);
		SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
		switch (i) {
		default:
			throw new UnsupportedOperationException("Cannot update URL: "
					+ uri);
		// Only single-row URIs update. The id is parsed to a long, and the caller's selection and
		// args are not applied.
		case 2: // '\002'
			long l = Long.parseLong((String) uri.getPathSegments().get(1));
			int j = sqlitedatabase.update("QQalarms", contentvalues, "_id="
					+ l, null);
			getContext().getContentResolver().notifyChange(uri, null);
			return j;
		}
	}

}
