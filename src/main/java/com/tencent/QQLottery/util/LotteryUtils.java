/*
 * Static helpers for a lottery client that count how many bets a set of picked numbers makes, pick
 * random numbers, store and schedule alarm reminders, format times and draw-number strings, and
 * show common dialogs. Alarm rows go through a ContentResolver at AlarmContract.CONTENT_URI.
 * insertAlarm and updateAlarm flatten an AlarmSetting with toContentValues, then hand it to
 * scheduleAlarm or cancelAlarm, which key the broadcast PendingIntent by alarmId. Repeat days
 * travel as an int array where slot i holds i+1 when that weekday is on: joinNonZero stores it as
 * text, parseAlarmDays rebuilds it, and nextAlarmCalendar reads it to find the fire time. exitApp
 * and resetGlobals clear shared login state held in AppConstants, Constants and AppData.
 */
package com.tencent.QQLottery.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AlarmContract;
import com.tencent.QQLottery.model.AlarmSetting;
import com.tencent.QQLottery.model.BallGroupDxs;
import com.tencent.QQLottery.model.BallGroupWin;
import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.model.DltBetItem;
import com.tencent.QQLottery.model.Notification2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * 功能说明：彩票工具类(业务方法)。
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public final class LotteryUtils{
	
	// These are public and not final, so other code may reassign them. TYPE_DEFAULT copies
	// TYPE_MULTIPLE's value once, when the class initializes, and does not follow later changes.
	public static int TYPE_SINGLE=1;
	public static int TYPE_MULTIPLE=2;
	public static int TYPE_DEFAULT=TYPE_MULTIPLE;
	
	/**
	 * 功能：计算投注多种方案的时候的总组合数。
	 * @param  entryList 多种方案。
	 * @param  flag 选择方式。
	 * @return 总组合数。
	 */
	public static int totalCombinations(List entryList, int flag) {
		// Sums countSelections over every entry. Each element must be a BetEntry or the cast
		// throws ClassCastException, and an empty list gives 0.
		int combinations = 0;
		for (Iterator entryIter = entryList.iterator(); entryIter.hasNext(); ) {
			BetEntry entry = (BetEntry) entryIter.next();
			combinations += countSelections(entry, flag);
		}
		return combinations;
	}
	
	/**
	 * 功能：计算两区的组合数
	 * @param  entryList 投注多组队列
	 * @param  flag1 前区选择方式
	 * @param  flag2 后区选择方式
	 * @return  组合数
	 */
	public static int totalPairCombinations(List entryList, int flag1, int flag2) {
		// Same summation as totalCombinations but for DltBetItem entries, passing both zone flags
		// through to countPairSelections. An empty list gives 0.
		int combinations = 0;
		for (Iterator entryIter = entryList.iterator(); entryIter.hasNext(); ) {
			DltBetItem entry = (DltBetItem) entryIter.next();
			combinations += countPairSelections(entry, flag1, flag2);
		}
		return combinations;
	}
	
	/**
	 * 功能：更新闹钟,将产生的数据写入数据库,更新闹钟。
	 * @param  context 上下文对象。
	 * @param  setting 闹铃设置。
	 * @return 0
	 */
	public static long updateAlarm(Context context, AlarmSetting setting) {
		// The row is written before scheduling, so the stored alarmtime is whatever setting held
		// on entry. scheduleAlarm recomputes setting.alarmTime only afterwards and does not write
		// it back. The method always returns 0.
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = toContentValues(setting);
		resolver.update(ContentUris.withAppendedId(AlarmContract.CONTENT_URI, setting.alarmId), values, null, null);
		if (setting.enabled) {
			scheduleAlarm(context, setting);
		} else {
			cancelAlarm(context, setting);
		}
		return 0;
	}

	/**
	 * 功能：计算组合数
	 * @param entry 多组投注对象
	 * @param flag 选择方式
	 * @return 组合数
	 */
	public static long countSelections(BetEntry entry, int flag) {
		// Each branch uses flag as k and computes C(n, k) for a zone of size n. The first loop
		// multiplies n down to k+1, giving n!/k!, and the second multiplies 1 up to n-k, giving
		// (n-k)!, so the quotient is n!/(k!(n-k)!). Any flag other than 1, 2 or 3 falls through
		// and returns 0.
		long total;
		long a, b, c; 
		long temp, temp2,  temp4;
		long m;
		switch (flag) { 
		// With k = 1, each zone's C(n, 1) is just n, so the result is the product of the three
		// zone sizes. For n = 3 the loops give 3*2 = 6 and 1*2 = 2, so 6/2 = 3; sizes 2, 3 and 1
		// give 6 in total.
		case 1: 
			//三区的组合数相乘
			a = 1;
			b = 1;
			temp = entry.firstZone.size();
			temp2 = temp - flag + 1;
			m = flag;
			while (temp > m) {
				a *= temp;
				temp--;
			}
			temp = 1;
			while (temp < temp2) {
				b *= temp;
				temp++;
			}
			a = a / b;

			c = 1;
			temp4 = 1;
			temp = entry.secondZone.size();
			temp2 = temp - flag + 1;
			m = flag;
			while (temp > m) {
				c *= temp;
				temp--;
			}
			temp = 1;
			while (temp < temp2) {
				temp4 *= temp;
				temp++;
			}
			c = c / temp4;

			total = 1;
			temp4 = 1;
			temp = entry.thirdZone.size();
			temp2 = temp - flag + 1;
			while (temp > m) {
				total *= temp;
				temp--;
			}
			temp = 1;
			while (temp < temp2) {
				temp4 *= temp;
				temp++;
			}
			// The third zone's product is divided by its factorial before a*c is multiplied in, so
			// each quotient stays an exact integer.
			total = total / temp4 * (a * c);
			return total;	
		// With k = 2 this returns C(n, 2) * 2 = n(n-1) for the first zone only. For n = 4 the
		// loops give 4*3 = 12 and 1*2 = 2, so 12/2*2 = 12.
		case 2: 
			//第一区的组合数乘以2
			
			total = 1;
			c = 1;
			temp = entry.firstZone.size();
			temp2 = temp - flag + 1;
			m = flag;
			while (temp > m) {
				total *= temp;
				temp--;
			}
			temp = 1;
			while (temp < temp2) {
				c *= temp;
				temp++;
			} 
			total = total / c * 2;
			return total;
		// With k = 3 this returns C(n, 3) for the first zone. For n = 5 the loops give 5*4 = 20
		// and 1*2 = 2, so 20/2 = 10.
		case 3:
			//第一区的组合数
			

			total = 1;
			c = 1;
			temp = entry.firstZone.size();
			temp2 = temp - flag + 1;
			m = flag;
			while (temp > m) {
				total *= temp;
				temp--;
			}
			temp = 1;
			while (temp < temp2) {
				c *= temp;
				temp++;
			} 
			total /= c;
			return total;
		} 
		return 0;
	} 
	
	/**
	 * 功能：计算两区的组合数
	 * @param entry 两区的投注内容
	 * @param flag1 前区的选择方式
	 * @param flag2 后区的选择方式
	 * @return 组合数
	 */
	public static long countPairSelections(DltBetItem entry, int flag1, int flag2) {
		//计算前区投注注数
		long a=1, b=1, temp, temp2;
		long m;
		
		// Front zone: multiplies the size down to flag1+1 and divides by (size-flag1)!, giving
		// C(front size, flag1). With 6 front numbers and flag1 = 5, a = 6 and b = 1, so a = 6.
		temp = entry.frontZone.size();
		temp2 = temp - flag1 + 1;
		m = flag1;
		while (temp > m) {
			a *= temp;
			temp--;
		}
		temp = 1;
		while (temp < temp2) {
			b *= temp;
			temp++;
		}
		a = a / b;
		//计算后区的组合数
		b = 1;
		long c = 1;
		// b was reset to 1 above because it now serves as the back zone's numerator. With 3 back
		// numbers and flag2 = 2, b = 3 and c = 1, so the total is 6*3 = 18.
		temp = entry.backZone.size();
		temp2 = temp - flag2 + 1;
		m = flag2;
		while (temp > m) {
			b *= temp;
			temp--;
		}
		temp = 1;
		while (temp < temp2) {
			c *= temp;
			temp++;
		}
		b = b / c;
		a *= b;
		
		return a;
	}
	
	/**
	 * 功能：显示系统进度对话框 。
	 * @param  context 活动对象（类Activity的实例对象）。
	 * @param  info 信息。
	 */
	public static ProgressDialog showProgressDialog(Context context, String info) {
		// Shows an indeterminate, non-cancelable dialog with an empty title. The back key cannot
		// close it, so the caller must keep the returned dialog and dismiss it.
		ProgressDialog progressDialog = ProgressDialog.show(context, "", info, true, false);
		return progressDialog;
	}

	/**
	 * 功能：将AlarmSetting对象转换成ContentValues对象
	 * @param setting AlarmSetting 对象
	 * @return ContentValues对象
	 */
	private static ContentValues toContentValues(AlarmSetting setting) {
		// Capacity 8 matches the eight columns put below. The weekday array is stored as text via
		// joinNonZero, enabled is stored as 1 or 0, and a null ringtone is replaced by
		// AppConstants.silentMode so the alert column always gets a string.
		ContentValues values = new ContentValues(8);
		values.put("hour", setting.hour);
		values.put("minutes", setting.minute);
		values.put("daysofweek", joinNonZero(setting.repeatDays));
		values.put("alarmtime", setting.alarmTime);
		values.put("enabled", (setting.enabled ? 1 : 0));
		values.put("vibrate", setting.vibrate);
		values.put("message", setting.title);
		values.put("alert", (setting.ringtone == null) ? AppConstants.silentMode : setting.ringtone.toString());
		return values;
	}

	/**
	 * 功能:根据alarmId查询闹铃设置
	 * @param contentResolver
	 * @param alarmId 闹钟id
	 * @return 闹钟设置对象 
	 */
	public static AlarmSetting queryAlarm(ContentResolver contentResolver, int alarmId) {
		// Returns null when the cursor is null or the id has no row. The cursor is closed in both
		// the found and the empty case, after AlarmSetting has read from it.
		Cursor cursor = contentResolver.query(ContentUris.withAppendedId(AlarmContract.CONTENT_URI, alarmId), AlarmContract.projection, null, null, null);
		AlarmSetting alarmSetting = null;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				alarmSetting = new AlarmSetting(cursor);
			}
			cursor.close();
		}
		return alarmSetting;
	}

	/**
	 * 功能：创建一个闹铃对象。
	 * @param  repeatDays 重复天数。
	 * @param  hour 小时。
	 * @param  message 消息。
	 * @param  minutes 分钟。
	 * @param  alarmTime 闹钟时间。
	 * @return 一个闹铃对象。
	 */
	public static AlarmSetting createAlarm(int[] repeatDays, int hour, String message, int minutes, long alarmTime) {
		// New settings start disabled and vibrating, with alarmId -1, the value deleteAlarm treats
		// as never stored. insertAlarm replaces it with the row id.
		AlarmSetting alarmSetting = new AlarmSetting();
		alarmSetting.repeatDays = repeatDays;
		alarmSetting.enabled = false;
		alarmSetting.hour = hour;
		alarmSetting.alarmId = -1;
		alarmSetting.title = message;
		alarmSetting.minute = minutes;
		alarmSetting.alarmTime = alarmTime;
		alarmSetting.vibrate = true;
		return alarmSetting;
	}

	/**
	 * 功能：机选号码，前区和后区各选出指定个数的不重复号码。
	 * @param  front 前区选择的个数。
	 * @param  frontMax 前区最大号码。
	 * @param  back 后区选择的个数。
	 * @param  backMax 后区最大号码。
	 */
	public static DltBetItem randomSelection(int front, int frontMax, int back, int backMax) {
		// Each zone is a TreeSet, so a repeated draw is dropped and the loop draws again until the
		// set holds the requested count. front must not exceed frontMax, nor back exceed backMax,
		// or the loop cannot finish.
		Random r = new Random();
		DltBetItem item;
		item = new DltBetItem();
		item.frontZone = new TreeSet();
		item.backZone = new TreeSet();
		int selectA = 0;
		String numStr = "";
		while (item.frontZone.size() < front) {
			// nextInt(max) + 1 gives 1..max. Numbers below 10 get a leading zero, so '07' sorts
			// before '12' in the set's string order.
			selectA = (r.nextInt(frontMax) + 1);
			numStr = selectA < 10 ? "0" + selectA : String.valueOf(selectA);
			item.frontZone.add(numStr);
		}
		int selectB = 0;
		while (item.backZone.size() < back) {
			selectB = (r.nextInt(backMax) + 1);
			numStr = selectB < 10 ? "0" + selectB : String.valueOf(selectB);
			item.backZone.add(numStr);
		}
		return item;
	}


	/**
	 * 功能：判断source数组是否包含target数组的所有元素。
	 * @param  source 比较数组1。
	 * @param  target 比较数组2。
	 * @return 含返回true，否则false。
	 */
	public static Boolean containsAll(String source[], String target[]) {
		// flag[i] becomes 1 once target[i] is found anywhere in source, and the result is true
		// only if every slot is 1. An empty target gives true, and repeated target values are each
		// checked on their own.
		int flag[] = new int[target.length];

		for (int i = 0; i < flag.length; i++) {
			flag[i] = 0;
		}

		for (int i = 0; i < target.length; i++) {
			for (int k = 0; k < source.length; k++) {
				if (target[i].equals(source[k])) {
					flag[i] = 1;
					break;
				}
			}
		}

		int temp = 0;
		for (int i = 0; i < flag.length; i++) {
			temp += flag[i];
		}

		return (temp == flag.length) ? true : false;
	}
	
	/**
	 * 功能：根据dp转换成具体像素。
	 * @param  context 上下文。
	 * @param  dipValue dp值。
	 * @return 像素大小。
	 */
	public static int dipToPx(Context context, float dipValue){ 
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5 px.
        final float scale =context.getResources().getDisplayMetrics().density; 
        return (int)(dipValue * scale + 0.5f); 
    }
	
	/**
	 * 功能：根据资源id获取其字符串表示形式。
	 * @param  resId 资源id。
	 * @param  context 上下文。
	 * @return 字符串。
	 */
	public static String getStringById(int resId, Context context){
		String ret = context.getResources().getString(resId);
		return ret;
	}
	
	/**
	 * 功能：格式化计算闹钟时间。
	 * @param  context 上下文。
	 * @param  hour 小时。
	 * @param  minutes 分钟。
	 * @param  daysOfWeek 一周天数。
	 * @return 格式化后的时间字符串。
	 */
	public static String formatAlarmTime(Context context, int hour, int minutes, int[] daysOfWeek) {
		Calendar tmp = nextAlarmCalendar(hour, minutes, daysOfWeek);
		// Picks the 24-hour or 12-hour pattern from the device's system setting, then formats the
		// next fire time computed by nextAlarmCalendar.
		String format = DateFormat.is24HourFormat(context) ? AppConstants.timeFormat24 : AppConstants.timeFormat12;
		return (tmp == null) ? "" : (String) DateFormat.format(format, tmp);
	}
	
	/**
	 * 功能：将表示秒数的字符串转换成格式化后的字符串。
	 * @param  seconds 秒数。
	 * @return MM-dd (EE) 格式的字符串。
	 */
	public static String formatMonthDay(String seconds){
		String ret = "";
		
		try{
			// The input is Unix seconds, multiplied by 1000 for Date's milliseconds. A null or
			// non-numeric string makes Long.valueOf throw, and the method then returns an empty
			// string.
			long times = Long.valueOf(seconds);
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd (EE)");
			ret = sdf.format(new Date(times*1000));
		}catch(Exception e){
			ret = "";
		}
		
		return ret;		
	} 
	
	/**
	 * 功能：连接号码选择对象，并以$分割。
	 * 
	 * @param entries 号码选择对象列表。 
	 * @return 连接后的字符串。
	 */
	public static String joinSelections(List entries) {
		// Each item is prefixed with '$' and the first '$' is then removed, so items a, b and c
		// become 'a$b$c'. An empty list gives an empty string.
		StringBuilder joined = new StringBuilder();
		for (Iterator entryIt = entries.iterator(); entryIt.hasNext();) {
			DltBetItem betItem = (DltBetItem) entryIt.next();
			joined.append("$");
			joined.append(betItem.toString());
		}
		return joined.toString().replaceFirst("\\$", "");
	}
	
	/**
	 * 功能：将大于0的值以逗号连接。
	 * @param  input 输入值
	 * @return 连接后的字符串
	 */
	private static String joinNonZero(int[] input) {
		// Every positive day is followed by a comma, so {1,-1,3,...} becomes '1,3,' with a
		// trailing comma. parseAlarmDays reads this back because StringTokenizer skips the empty
		// last token.
		StringBuilder sb = new StringBuilder();
		for (int i=0; i<input.length; i++) {
			if (input[i] > 0) {
				sb.append(input[i]).append(",");
			}
		}

		return sb.toString();
	}
	
	/**
	 * 功能：计算接下来的闹钟时间。
	 * @param  hour 小时
	 * @param  minute 分钟
	 * @param  daysOfWeek 星期几
	 * @return calendar对象
	 */
	private static Calendar nextAlarmCalendar(int hour, int minute, int[] daysOfWeek) {
		//调用Calendar.getInstance()可获取代表系统时间的Calendar实例
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		//获取当前系统时间的hour和minute
		int db_hour = calendar.get(Calendar.HOUR_OF_DAY);
		int db_minute = calendar.get(Calendar.MINUTE);
		// date ends up 0 or 1. The base day moves to tomorrow when the set time is at or before
		// the current minute, so the base time is later than now.
		int date = 0;
		//判断设定时间与当前时间的大小 
		if ((hour < db_hour || (hour == db_hour && minute <= db_minute)))
			//设定的时间已过，推迟到第二天
			date += 1;
		//调用calendar而且设置时间
		calendar.add(Calendar.DAY_OF_YEAR, date);
		// Seconds and milliseconds are zeroed so the alarm fires exactly on the minute.
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		//DAY_OF_WEEK中1代表周日，转换成周一为1、周日为7
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		if (weekDay == 1)
			weekDay = 7;
		else
			weekDay -= 1;
		// Days between today and the next alarm
		int dayDif = 0;
		// daysOfWeek[i] holds day i+1 (Monday=1 to Sunday=7) when enabled, or a value of 0 or less
		// when off. The search runs from the base day up to Sunday, then wraps to Monday. For
		// example, on Wednesday (3) with only Friday enabled, dayDif is 5-3 = 2. If no day is
		// found, dayDif stays 0.
		for (int k = 0; k < daysOfWeek.length; k++) {
			// This mapping relies on slot i holding i+1 when enabled, as parseAlarmDays builds it.
			// Wrap example: with base day Thursday (4) and only Wednesday on, slot 2 is found at k
			// = 6, dayDif = 3 - 4 = -1, and adding 7 gives 6, the next Wednesday.
			int i = (weekDay - 1 + k) % daysOfWeek.length;
			if (daysOfWeek[i] > 0) {
				dayDif = daysOfWeek[i] - weekDay;
				if (dayDif < 0)
					dayDif += 7;
				break;
			}
		}
		// Adding to DAY_OF_WEEK moves the date forward dayDif days, rolling into the next month or
		// year as needed.
		calendar.add(Calendar.DAY_OF_WEEK, dayDif);
		return calendar;
	}

	/**
	 * 功能：退出所有activity。
	 */
	public static void exitApp() {
		// Finishes each non-null Activity in AppData.pendingList, then calls resetGlobals and
		// AppData.resetState.
		for (int i = 0; i < AppData.pendingList.size(); i++) {
			if (AppData.pendingList.get(i) != null) {
				Activity activity = (Activity) AppData.pendingList.get(i);
				activity.finish();
			}
		}
		//重置全局变量
		resetGlobals();
		//清除AppData中的数据
		AppData.resetState();
	}
	
	/**
	 * 功能：隐藏键盘。
	 * @param  activity
	 */
	public static void hideKeyboard(Activity activity){
		// Uses the focused view's window token; when nothing has focus, the keyboard is left as it
		// is.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		//隐藏软键盘
		View view = activity.getCurrentFocus();
		if(view!=null){
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	/**
	 * 功能：隐藏输入法键盘
	 * @param activity 上下文。
	 * @param v 焦点控件。
	 */
	public static void hideKeyboardForView(Activity activity, View v){
		// Same as hideKeyboard but takes the view from the caller. A null view does nothing.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		//隐藏软键盘
		if(v!=null){
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	
	/**
	 * 功能：显示提示对话框。点击确定回到主页。
	 * @param  activity 活动对象。
	 * @param  msg 提示信息。
	 */
	public static void showMessageDialog(final Activity activity, String msg){
		// The confirm button sends the user to LotteryMainActivity through MainPageClickListener.
		// There is no cancel button.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.tips).setMessage(msg)
		.setPositiveButton(LotteryUtils.getStringById(R.string.dialog_confirm, activity), new MainPageClickListener(activity));
		builder.show();
	}
	
	/**
	 * 功能:显示退出提示框。
	 * 
	 * @param context 上下文对象。
	 */
	public static void showExitDialog(Context context) {		
		new AlertDialog.Builder(context)
				.setTitle(R.string.loty_exit)
				.setMessage(R.string.exit_tips)
				.setPositiveButton(R.string.dialog_confirm,	new ExitClickListener())
				.setNegativeButton(R.string.dialog_cancel,new CancelClickListener()).show();		
	}
	
	/**
	 * 功能：显示充值对话框。
	 * 
	 * @param context 上下文对象（需为Activity）。
	 * @param resultCode 传给充值界面的标识。
	 */
	public static void showRechargeDialog(final Context context,final int resultCode) {	
		// context and resultCode are handed to RechargeClickListener. Cancel sits in the neutral
		// slot and only dismisses the dialog through NeutralDismissListener.
		AlertDialog.Builder builder=new AlertDialog.Builder(context)
		.setTitle(R.string.tips)
		.setMessage(R.string.wap_pay_tips)
		.setPositiveButton(LotteryUtils.getStringById(R.string.dialog_confirm,context), new RechargeClickListener(context,resultCode))
		.setNeutralButton(R.string.dialog_cancel, new NeutralDismissListener());
		builder.show();	
	}	
	
	/**
	 * 功能：根据AlarmSetting的alarmId来删除闹钟。
	 * 
	 * @param context 上下文对象（Activity或BroadCastReceiver等）。
	 * @param alarmId 闹钟ID号。
	 * @param callAlarm true为同时取消已设定的系统闹钟。
	 */
	public static void deleteAlarm(Context context, int alarmId, boolean callAlarm) {
		// -1 marks a setting that was never inserted (see createAlarm), so there is no row or
		// alarm to remove.
		if (alarmId == -1)
			return;
		//根据ID删除数据库中的闹钟
		ContentResolver contentResolver = context.getContentResolver();
		if (callAlarm) {
			// The row must be read before the delete below. cancelAlarm then rebuilds the matching
			// PendingIntent from its alarmId.
			AlarmSetting setting = queryAlarm(contentResolver, alarmId);
			cancelAlarm(context, setting);
		}
		contentResolver.delete(ContentUris.withAppendedId(AlarmContract.CONTENT_URI, alarmId), "", null);
	}
	
	/**
	 * 功能：显示通知内容，确定后打开通知中的网址。
	 * @param ctx 上下文
	 * @param notification 通知对象
	 */
	public static void showUpgradeDialog(final Context ctx, final Notification2 notification){		
		// The message text comes from notification.noticeContent. Confirm passes the notification
		// to OpenUrlClickListener, and cancel goes to DismissClickListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(R.string.tips).setMessage(notification.noticeContent)
		.setPositiveButton(LotteryUtils.getStringById(R.string.dialog_confirm,ctx), new OpenUrlClickListener(notification,ctx))
		.setNeutralButton(R.string.dialog_cancel, new DismissClickListener());
		builder.show();
	}
	
	/**
	 * 功能：插入闹钟提醒。
	 * @param context
	 * @param alarmSetting
	 * @return 0
	 */
	public static long insertAlarm(Context context, AlarmSetting alarmSetting) {
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = toContentValues(alarmSetting);
		// The new row id is parsed from the returned URI and written into alarmSetting before
		// scheduling, because scheduleAlarm uses alarmId as the PendingIntent request code and as
		// an intent extra. Always returns 0.
		Uri uri = resolver.insert(AlarmContract.CONTENT_URI, values);
		alarmSetting.alarmId = (int)ContentUris.parseId(uri);
		if (alarmSetting.enabled) {
			scheduleAlarm(context, alarmSetting);
		}
		return 0;
	}

	/**
	 * 功能：创建随机App名。
	 * @return
	 */
	public static String randomAppName() {
		String result="";
		Random r = new Random();
		// str has 35 characters, so nextInt(35) reaches every index. The result is 'app_' plus
		// eight of them, twelve characters in all.
		String str = "0123456789qwertyuipasdfghjklzxcvbnm";
		for (int j = 0; j < 8; j++) {
			int num = r.nextInt(35);
			result += str.charAt(num);
		}
		result = "app_" + result;
		return result;
	}
	
	/**
	 * 功能：重置全局变量的值。
	 */
	public static void resetGlobals(){
		// Clears the session and login fields in AppConstants and Constants and sets needLogin
		// back to true. signature alone is set to null rather than to an empty string.
		AppConstants.userId = "";
		AppConstants.sessionKey = "";
		AppConstants.sessionCookie = "";
		AppConstants.sessionTicket = "";
		AppConstants.sessionAccount = "";
		AppConstants.loginQq = "";
		AppConstants.signature = null;
		AppConstants.needLogin = true;
		Constants.userId = "";
		Constants.account = "";
		Constants.token = "";
	}
	
	/**
	 * 功能：格式化月期时间戳。
	 * @param  seconds 秒
	 * @return 格式化好的时间戳。
	 */
	public static String	formatMonthDayTime(String seconds){
		String ret = "";
		
		try{
			// Same seconds-to-milliseconds conversion and empty-string fallback as formatMonthDay,
			// with hour and minute added to the pattern.
			long times = Long.valueOf(seconds);
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm(EE)");
			ret = sdf.format(new Date(times*1000));
		}catch(Exception e){
			ret = "";
		}
		
		return ret;
	} 
	
	/**
	 * 功能：在组合中加入$
	 * @param  groups 号码对象
	 * @return 加入$后的号码对象
	 */
	public static String joinCombinations(List groups) {
		// Same '$' joining as joinSelections but for BetEntry items, built by string
		// concatenation. An empty list gives an empty string.
		String str = "";
		for (Iterator it = groups.iterator(); it.hasNext();) {
			BetEntry entry = (BetEntry) it.next();
			str += "$";
			str += entry.toString();
		}
		return str.replaceFirst("\\$", "");
	}
	
	/**
	 * 功能：将字符串表示的秒数转换成时间戳，并格式为yyyy-MM-dd (EE)的字符串，（年-月-日（星期几））。
	 * @param  seconds 秒
	 * @return 时间戳。
	 */
	public static String	formatYearMonthDay(String seconds){
		String ret = "";
		
		try{
			// Same conversion and empty-string fallback as formatMonthDay, with the four-digit
			// year added.
			long times = Long.valueOf(seconds);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd (EE)");
			ret = sdf.format(new Date(times*1000));
		}catch(Exception e){
			ret = "";
		}
		
		return ret;
	} 
	
	/**
	 * 功能：三区各随机选择一个数字。
	 * @return 三区的号码
	 */
	public static BetEntry randomThreeZones(){
		
		// An empty TreeSet always accepts its first add, so each while loop runs once and each
		// zone ends with exactly one digit from 0 to 9.
		BetEntry ret = new BetEntry();
		ret.firstZone = new TreeSet();
		ret.secondZone = new TreeSet();
		ret.thirdZone = new TreeSet(); 
		Random r = new Random();
		int selectA = 0;
		String numStr = "";
		
		while (ret.firstZone.size() <= 0) {
			selectA = r.nextInt(10);
			numStr = String.valueOf(selectA);
			ret.firstZone.add(numStr);
		}
		
		while (ret.secondZone.size() <= 0) {
			selectA = r.nextInt(10);
			numStr = String.valueOf(selectA);
			ret.secondZone.add(numStr);
		}
		
		while (ret.thirdZone.size() <= 0) {
			selectA = r.nextInt(10);
			numStr = String.valueOf(selectA);
			ret.thirdZone.add(numStr);
		}
		
		return ret;
	}
	
	/**
	 * 功能：为每个分区随机选择一个数字。
	 * @return 号码对象
	 */
	public static BallGroupWin randomZones(){
		BallGroupWin ret = new BallGroupWin();
		Random r = new Random(); 

		// Each set in ret.groups that is empty receives one random digit 0-9. Sets that already
		// hold numbers are left unchanged.
		for (TreeSet compSet : (ArrayList<TreeSet>) ret.groups) {
			while (compSet.size() <= 0) {
				String numStr = String.valueOf(r.nextInt(10));
				compSet.add(numStr);
			}
		}
		return ret;
	}
	
	/**
	 * 功能：根据分隔符“,”进行空格分割，主要用于显示开奖号码
	 * @param  code
	 * @return
	 */
	public static String spaceSeparate(String code){
		String ret = "";
		
		// A comma-separated code has its commas turned into spaces, so '01,02,03' becomes '01 02
		// 03'. A code with no comma gets a space after every character, so '123' becomes '1 2 3 '
		// with a trailing space.
		String tmp[] = code.split(",");
		if(tmp.length> 1){
			ret = code.replace(",", " ");
		}else{
			char chs[] = code.toCharArray();
			for(char ch:chs){
				ret += ch + " ";
			}
		}
		
		return ret;
	}
	
	/**
	 * 功能：为每个分区随机选择一个数字。
	 * @return 号码对象
	 */
	public static BallGroupDxs randomZonesAlt(){
		BallGroupDxs ret = new BallGroupDxs();
		Random r = new Random(); 

		// Same filling as randomZones, applied to the groups of a BallGroupDxs.
		for (TreeSet compSet : (ArrayList<TreeSet>) ret.groups) {
			while (compSet.size() <= 0) {
				String numStr = String.valueOf(r.nextInt(10));
				compSet.add(numStr);
			}
		}
		return ret;
	}	
	
	/**
	 * 功能：取小数（两位小数）
	 * @param  rs
	 * @return
	 */
	public static String roundToCents(String rs) {
		// Cuts rather than rounds: '3.14159' becomes '3.14', '3.5' becomes '3.50', '3' or '3.'
		// becomes '3.00', and a two-digit fraction is returned unchanged. Any exception, such as
		// on null input, returns the input as given.
		String number = rs;
		try {
			String num2 = rs.toString();
			String[] strs = num2.split("\\.");
			if(strs.length>1){
				if(strs[1].length()>2){
					number = strs[0] + "." + strs[1].substring(0, 2);					
				} else if (strs[1].length() == 1) {	
					number = strs[0] + "." + strs[1] + "0";
				}
			}else{
				number = strs[0] + "." + "00";
			}
		} catch (Exception e) {
			
		}
		return number;
	}
	
	/**
	 * 功能：解析闹铃时间字符串。
	 * @param  alarmDaysStr 闹铃时间字符串
	 * @return 闹铃时间数组
	 */
	public static int[] parseAlarmDays(String alarmDaysStr){
		// The seven slots start at -1 for off. Each token d is stored as d at index d-1, so '1,3,'
		// gives {1,-1,3,-1,-1,-1,-1}. Tokens must be numeric and from 1 to 7, otherwise the parse
		// or the index throws. Null gives all -1.
		int[] alarmIntervalDays = new int[]{-1,-1,-1,-1,-1,-1,-1};
		if(alarmDaysStr!=null&&alarmDaysStr.length()>=0){
			StringTokenizer st = new  StringTokenizer(alarmDaysStr,",");
			while(st.hasMoreElements()){
				int day = Integer.parseInt(st.nextToken());
				alarmIntervalDays[day-1] = day;
			}
		}
		return alarmIntervalDays;
	}
	
	/**
	 * 功能：返回格式化后的时间，格式为HH:mm。
	 * @param  datestr 时间字符串
	 * @return 格式化后的时间字符串
	 */
	public static String formatTimeOfDay(String datestr) {
		// Appending '000' turns a seconds string into milliseconds, so '3600' becomes 3600000. The
		// time is then shown as HH:mm in the device's default time zone.
		String s = new StringBuilder(String.valueOf(datestr)).append("000").toString();
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
		return dateFormat.format(Long.valueOf(Long.parseLong(s)));
	}
	/**
	 * 功能：截取中括号的字符数组。
	 * 
	 * @param  str 字符串
	 * @return 处理好的字符数组
	 */
	public static String[] splitBracketed(String str) {
		// Every double quote, bracket and comma is a delimiter, so the text ["1.5","2.345"] yields
		// the tokens 1.5 and 2.345. roundToCents turns these into '1.50' and '2.34'. countTokens
		// is taken before reading, so the array has one slot per token.
		StringTokenizer st = new StringTokenizer(str, "\"[],");
		String[] arr = new String[st.countTokens()];
		int i = 0;
		while (st.hasMoreElements()) {
			arr[i] = roundToCents(st.nextToken());	//取两位小数
			i++;
		}
		return arr;
	}

	/**
	 * 功能:截取字符串的前4个字符。
	 * @param  str 字符串。
	 * @return 长度超过4时返回前4个字符，否则原样返回。
	 */
	public static String truncateToFour(String str) {
		if (str.length() > 4) {
			str = str.substring(0, 4);
		}
		return str;
	}
	
	/**
	 * 功能：去掉逗号、空格和中括号，将[05,10,13,23,34]转成0510132334。
	 * @param  str 字符串
	 * @return 处理后的号码字符串 0510132334
	 */
	public static String stripCommaBrackets(String str) {
		// Commas become spaces and all spaces are then removed, so spaces already in the input are
		// dropped too.
		str = str.replaceAll(",", " ");
		str = str.replace("[", "");
		str = str.replace("]", "");
		str = str.replace(" ", "");
		return str;
	}
	
	/**
	 * 功能：将开奖号中的空格和"[", "]"去掉 例如：[ 05,10,13,23,34]--->05,10,13,23,34
	 * @param  str 字符串
	 * @return 去掉中括号的号码字符串 05,10,13,23,34
	 */
	public static String stripSpacesBrackets(String str) {
		// Unlike stripCommaBrackets, this keeps the commas; only spaces and brackets are removed.
		str = str.replaceAll(" ", "");
		str = str.replace("[", "");
		str = str.replace("]", "");
		return str;
	}

	/**
	 * 功能:取消一个闹钟。
	 * @param  context 上下文。
	 * @param  setting 闹钟设置对象。
	 */
	private static void cancelAlarm(Context context, AlarmSetting setting) {
		// The action and the request code alarmId must match those scheduleAlarm used. Extras are
		// not part of PendingIntent matching, so this intent without the id still finds the
		// scheduled one.
		Intent sender = new Intent(AppConstants.alarmAlertAction);
		//PendingIntent.FLAG_CANCEL_CURRENT,标记，如果已经存在PendingIntent，先取消再重新创建
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, setting.alarmId, sender, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pendingIntent);
	}

	/**
	 * 功能：安排一个闹钟。
	 * @param  context 上下文。
	 * @param  setting 闹钟设置对象。
	 * @return 0
	 */
	private static long scheduleAlarm(Context context, AlarmSetting setting) {

		Intent sender = new Intent(AppConstants.alarmAlertAction);

		// The fire time is recomputed from hour, minute and repeat days on every call and stored
		// back into setting, so any earlier alarmTime is ignored.
		setting.alarmTime = nextAlarmCalendar(setting.hour, setting.minute, setting.repeatDays).getTimeInMillis();
		//把alarmId放入广播的Intent中
		sender.putExtra(AppConstants.alarmIdInSend, setting.alarmId);
		//取得AlarmManager实例
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		/**
		 * PendingIntent.FLAG_UPDATE_CURRENT标记，如果当前已经存在PendingIntent，那么会更新它的extra data
		 * ，但新的Intent必须有相同的component和action，因为它们对于PendingIntent而言是进行匹配的参数。
		 */
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, setting.alarmId, sender,PendingIntent.FLAG_UPDATE_CURRENT);
		// RTC_WAKEUP with set schedules one wall-clock alarm that can wake the device; nothing
		// here repeats it.
		am.set(AlarmManager.RTC_WAKEUP, setting.alarmTime, pendingIntent);

		return 0;

	}
}
