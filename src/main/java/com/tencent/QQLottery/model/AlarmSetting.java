/*
 * Holds one reminder alarm's settings, built either from current defaults or from a database row,
 * plus static helpers that turn a seven-slot repeat array into display text or boolean flags.
 * Repeat slots run Monday to Sunday, and a slot counts as set only when its value is positive.
 */
package com.tencent.QQLottery.model;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.LotteryUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public final class AlarmSetting {
	/**
	 * Maps a repeat slot index to a Calendar weekday constant: slot 0 is Calendar.MONDAY (2)
	 * through slot 6, Calendar.SUNDAY (1), which is how getShortWeekdays() is indexed.
	 */
	private static int[] weekdayOrder = { 2, 3, 4, 5, 6, 7, 1 };

	public int alarmId;

	public int hour;

	public int minute;

	/**
	 * Seven slots, Monday first; a positive value means the alarm repeats that day, a negative one
	 * means it does not.
	 */
	public int[] repeatDays;

	public boolean enabled;

	public Uri ringtone;

	public boolean vibrate;

	public long alarmTime;

	public String title;

	public boolean silent;

	/**
	 * 初始化闹钟设置（默认值）
	 */
	public AlarmSetting() {
		this.alarmId = -1;
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());
		this.hour = now.get(Calendar.HOUR_OF_DAY);
		this.minute = now.get(Calendar.MINUTE);
		// All slots are negative, so a new alarm repeats on no day.
		this.repeatDays = new int[] { -1, -1, -1, -1, -1, -1, -1 };
		this.enabled = false;
		this.alarmTime = System.currentTimeMillis();
		this.title = "购彩提醒";
		this.vibrate = true;
		this.ringtone = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_ALARM);
	}

	/**
	 * 初始化闹钟设置（DB存储）
	 */
	public AlarmSetting(Cursor c) {
		// Columns are read by position, so the query must select id, hour, minute, repeat days,
		// time, enabled, vibrate, title and alert in that order.
		this.alarmId = c.getInt(0);
		this.hour = c.getInt(1);
		this.minute = c.getInt(2);
		this.repeatDays = LotteryUtils.parseAlarmDays(c.getString(3));
		this.alarmTime = c.getLong(4);
		this.enabled = c.getInt(5) == 1;
		this.vibrate = c.getInt(6) == 1;
		this.title = c.getString(7);
		String alert = c.getString(8);
		// The literal alert value "silent" marks a silent alarm and leaves ringtone null; a null
		// or empty alert falls back to the default alarm tone.
		if ("silent".equals(alert)) {
			this.silent = true;
		} else {
			if (alert != null && alert.length() != 0) {
				this.ringtone = Uri.parse(alert);
			}
			if (this.ringtone == null) {
				this.ringtone = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_ALARM);
			}
		}
	}

	/**
	 * 将闹钟重复天信息转换成文字描述
	 */
	public static String describeRepeat(Context context, int[] repeatDays) {
		StringBuilder ret = new StringBuilder();
		// Any array that is not exactly seven long yields the error string instead of a
		// description.
		if (repeatDays.length != 7) {
			return LotteryUtils.getStringById(R.string.alarm_error, context);
		}
		// days counts the set slots; flag counts the set slots among the first five, Monday to
		// Friday, to detect a weekdays-only pattern.
		int days = 0;
		int flag = 0;
		for (int j = 0; j < repeatDays.length; j++) {
			if (repeatDays[j] > 0) {
				days++;
				if (j < 5) {
					flag++;
				}
			}
		}
		if (days == 0) {
			return LotteryUtils.getStringById(R.string.alarm_never, context);
		} else if (days == 7) {
			return LotteryUtils.getStringById(R.string.alarm_everyday, context);
		} else if (flag == 5 && days == 5) {
			return LotteryUtils.getStringById(R.string.alarm_workdays, context);
		}
		// Other patterns list short day names joined by the divider; for {1,-1,1,-1,-1,-1,1} days
		// is 3, giving Monday, Wednesday and Sunday, with dividers only between them because days
		// counts down to zero at the last one.
		String[] weekday = new DateFormatSymbols()
				.getShortWeekdays();
		for (int i = 0; i < repeatDays.length; i++) {
			if (repeatDays[i] > 0) {
				days--;
				ret.append(weekday[weekdayOrder[i]]);
				if (days > 0) {
					ret.append(LotteryUtils.getStringById(
							R.string.alarm_day_divier, context));
				}
			}
		}
		return ret.toString();
	}

	/**
	 * 将重复天的数组分解成布尔数组
	 */
	public static boolean[] toEnabledFlags(int[] repeatDays) {
		int length = repeatDays.length;
		boolean[] enabledFlags = new boolean[length];
		// Zero slots stay false by array default, the same as negative ones.
		for (int i = 0; i < length; i++) {
			if (repeatDays[i] > 0) {
				enabledFlags[i] = true;
			} else if (repeatDays[i] < 0) {
				enabledFlags[i] = false;
			}
		}
		return enabledFlags;
	}
}
