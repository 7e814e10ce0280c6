package com.tencent.QQLottery.model;

import android.net.Uri;

/**
 * Address and columns of the draw reminders that db/AlarmProvider keeps in its QQalarms table.
 */
public final class AlarmContract {
	public static final Uri CONTENT_URI = Uri.parse("content://com.tencent.QQLottery/QQalarms");

	/**
	 * In the order that AlarmSetting(Cursor) and AlarmSettings(Cursor) read the columns, 0 to 8.
	 */
	public static final String[] projection = { "_id", "hour", "minutes", "daysofweek", "alarmtime",
			"enabled", "vibrate", "message", "alert" };
}
