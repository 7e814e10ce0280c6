/*
 * Holds one alarm's schedule and alert options, built either from current-time defaults or from a
 * QQalarms row read by column position. daysOfWeek has seven slots, Monday to Sunday, and a
 * positive value marks a day as on. describeDays turns those slots into display text and
 * toBooleanArray turns them into flags.
 */
package com.tencent.QQLottery.model;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.LotteryUtil;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public final class AlarmSettings {
	public int id;
	public int[] daysOfWeek;
	public long alarmTime;
	public int hour;
	public int minute;
	public boolean enabled;
	public boolean silent;
	public boolean vibrate;
	public String message;
	public Uri alertUri;
	/**
	 * Maps slots 0 to 6 (Monday to Sunday) to the Calendar constants that index DateFormatSymbols
	 * weekday arrays.
	 */
	private static int weekdayIndex[] = { Calendar.MONDAY, Calendar.TUESDAY,
			Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY,
			Calendar.SATURDAY, Calendar.SUNDAY };

	/**
	 * Defaults are id -1, the current hour and minute, every day off (-1), disabled, vibrate on,
	 * and the default alarm ringtone.
	 */
	public AlarmSettings() {
		id = -1;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
		daysOfWeek = (new int[] { -1, -1, -1, -1, -1, -1, -1 });
		enabled = false;
		alarmTime = System.currentTimeMillis();
		message = "\u8D2D\u5F69\u63D0\u9192";
		vibrate = true;
		alertUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_ALARM);
	}

	/**
	 * The cursor must list columns in table order, because each is read by index.
	 */
	public AlarmSettings(Cursor cursor) {
		id = cursor.getInt(0);
		hour = cursor.getInt(1);
		minute = cursor.getInt(2);
		daysOfWeek = LotteryUtil
				.parseIntArray(cursor.getString(3));
		alarmTime = cursor.getLong(4);
		enabled = cursor.getInt(5) == 1;
		vibrate = cursor.getInt(6) == 1;
		message = cursor.getString(7);
		String s = cursor.getString(8);
		// A stored "silent" value sets silent and leaves alertUri null; a null or empty value
		// falls back to the default alarm ringtone.
		if ("silent".equals(s)) {
			silent = true;
		} else {
			if (s != null && s.length() != 0)
				alertUri = Uri.parse(s);
			if (alertUri == null)
				alertUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_ALARM);
		}
	}

	public static String describeDays(Context context, int i[]) {
		StringBuilder stringbuilder = new StringBuilder();
		if (i.length != 7)
			return LotteryUtil.getStringRes(R.string.alarm_error,
					context);
		// k counts the days that are on, and j counts those among the first five slots, Monday to
		// Friday.
		int j = 0;
		int k = 0;
		for (int l = 0; l < i.length; l++) {
			if (i[l] <= 0)
				continue;
			k++;
			if (l < 5)
				j++;
		}

		if (k == 0)
			return LotteryUtil.getStringRes(R.string.alarm_never,
					context);
		if (k == 7)
			return LotteryUtil.getStringRes(
					R.string.alarm_everyday, context);
		if (j == 5 && k == 5)
			return LotteryUtil.getStringRes(
					R.string.alarm_workdays, context);
		DateFormatSymbols dateformatsymbols = new DateFormatSymbols();
		// Exactly one day uses its full name, otherwise short names are used. For example, slots 0
		// and 2 give k 2 and j 2, so Monday and Wednesday short names are joined by the divider.
		String as[] = k <= 1 ? dateformatsymbols.getWeekdays()
				: dateformatsymbols.getShortWeekdays();
		for (int i1 = 0; i1 < i.length; i1++) {
			if (i[i1] <= 0)
				continue;
			// Counting k down leaves no divider after the last day.
			k--;
			stringbuilder.append(as[weekdayIndex[i1]]);
			if (k > 0)
				stringbuilder.append(LotteryUtil.getStringRes(
						R.string.alarm_day_divier, context));
		}

		return stringbuilder.toString();
	}

	/**
	 * Positive slots become true, while zero and negative slots stay false.
	 */
	public static boolean[] toBooleanArray(int[] daysOfWeek) {
		boolean[] daysOfWeekArray = new boolean[daysOfWeek.length];
		for (int i = 0; i < daysOfWeek.length; i++) {
			if (daysOfWeek[i] > 0) {
				daysOfWeekArray[i] = true;
			} else if (daysOfWeek[i] < 0) {
				daysOfWeekArray[i] = false;
			}
		}
		return daysOfWeekArray;
	}
}
