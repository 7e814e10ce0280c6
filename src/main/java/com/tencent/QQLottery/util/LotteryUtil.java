/*
 * Groups static helpers used across the app: dp conversion, counts of bet combinations, alarm
 * storage and scheduling, dialogs wired to this package's button listeners, app exit with session
 * reset, and string and time formatting. Alarms flow from insertAlarm or updateAlarm through
 * alarmToValues into the AlarmContract provider. From there they go to scheduleAlarm, which takes
 * its fire time from nextAlarmCalendar, or to cancelAlarm. Both scheduling and cancelling build
 * the broadcast PendingIntent from the alarm id and the same action, so they refer to the same
 * pending alarm. Days of week are stored as a comma list written by joinNonNegative and read back
 * by parseIntArray.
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
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AlarmContract;
import com.tencent.QQLottery.model.AlarmSettings;
import com.tencent.QQLottery.model.Fc3dBet;
import com.tencent.QQLottery.model.LotteryTicket2;
import com.tencent.QQLottery.model.Record;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

public final class LotteryUtil {

    /**
     * dp 转换为 px
     * 
     * @param context
     *            Context
     * @param dpValue
     *            dp 值
     * @return px 值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 1.5 and 3dp give 4.5
        // + 0.5 = 5.
        return (int) (context.getResources().getDisplayMetrics().density * dpValue + 0.5F);
    }

    /**
     * Each block computes C(n, k) for a zone of size n: the while loop multiplies n down to k + 1,
     * and the for loop builds (n - k)!, so n = 5, k = 2 gives 60 / 6 = 10. With k = 1 the result
     * is the product of the three zone sizes. With k = 2 it is C(n, 2) of the first zone doubled,
     * and with k = 3 it is C(n, 3) of the first zone. Any other k returns 0.
     */
    public static long countThreeGroupCombos (Fc3dBet bet, int k) {
        long temp = 0;

        switch (k) {
        case 1:
        {
            int n = bet.firstZone.size();
            long a = 1, b = 1;
            int m = k;
            long end = n-m+1;
            while (n > m) {
                a = a*n;
                n--;
            }
            for (int ii = 1; ii < end; ii++) {
                b = b*ii;
            }
            // The division is exact, because a product of consecutive integers k + 1..n is always
            // a multiple of (n - k)!.
            temp = a/b;
            
            n = bet.secondZone.size();
            a = 1;
            b = 1;
            m = k;
            end = n-m+1;

            while (n > m) {
                a = a*n;
                n--;
            }
            for (int ii = 1; ii < end; ii++) {
                b = b*ii;
            }
            temp = temp*(a/b);
            
            n = bet.thirdZone.size();
            a = 1;
            b = 1;
            m = k;
            end = n-m+1;

            while (n > m) {
                a = a*n;
                n--;
            }
            for (int ii = 1; ii < end; ii++) {
                b = b*ii;
            }
            temp = temp*(a/b);
            
        }
            break;
        case 2:
        {
            int n = bet.firstZone.size();
            long a = 1, b = 1;
            int m = k;
            long end = n-m+1;
            while (n > m) {
                a = a*n;
                n--;
            }
            for (int ii = 1; ii < end; ii++) {
                b = b*ii;
            }
            // The first zone's C(n, 2) is doubled: 4 entries give 6 × 2 = 12.
            temp = (a/b)*2;
        }
            break;
        case 3:
        {
            int n = bet.firstZone.size();
            long a = 1, b = 1;
            int m = k;
            long end = n-m+1;
            while (n > m ) {
                a = a*n;
                n--;
            }
            for (int ii = 1; ii < end; ii++) {
                b = b*ii;
            }
            temp = a/b;
        }
            break;
        default:
            break;
        }
        
        return temp;
    }
    
    /**
     * Adds countThreeGroupCombos with the same k for every element of the raw list; an element
     * that is not an Fc3dBet throws ClassCastException, and an empty list gives 0.
     */
    public static int sumSelectionCombinations(List selections, int k) {
        int sum = 0;
        
        Iterator<Fc3dBet> iter = selections.iterator();
        while(iter.hasNext()) {
            sum += countThreeGroupCombos(iter.next(), k);
        }
        
        return sum;
    }
    
    /**
     * Multiplies C(front size, firstK) by C(back size, secondK), each computed the same way as in
     * countThreeGroupCombos. Example: 6 front entries with firstK 5 give 6, and 3 back entries
     * with secondK 2 give 3, for 18 in total.
     */
    public static long countTwoGroupCombos (LotteryTicket2 _lotteryTicket2, int firstK, int secondK) {
        long countFirst = 1, a = 1, b = 1;
        int n = _lotteryTicket2.frontZone.size();
        int m = firstK;
        long end = n-m+1;
        while (n > m) {
            a = a*n;
            n--;
        }
        for (int ii = 1; ii < end; ii++) {
            b = b*ii;
        }
        countFirst = a/b;
        
        long countSecond = 1; a = 1; b = 1;
        n = _lotteryTicket2.backZone.size();
        m = secondK;
        end = n-m+1;
        while (n > m) {
            a = a*n;
            n--;
        }
        for (int ii = 1; ii < end; ii++) {
            b = b*ii;
        }
        countSecond = a/b;
        return countFirst*countSecond;
    }
    
    /**
     * Sums countTwoGroupCombos over a raw list that must hold only LotteryTicket2 items; an empty
     * list gives 0.
     */
    public static int sumTwoGroupCombinations(List selections, int firstK, int secondK) {
        int sum = 0;
        
        Iterator<LotteryTicket2> iter = selections.iterator();
        while(iter.hasNext()) {
            sum += countTwoGroupCombos(iter.next(), firstK, secondK);
        }
        
        return sum;
    }

    /**
     * 实现更新所指项id，的enable值，重设闹钟
     * 
     * @param _context
     *            Context
     * @param _alarm
     *            AlarmSettings
     */
    public static long updateAlarm(Context _context, AlarmSettings _alarm) {
        ContentValues values = alarmToValues(_alarm);

        ContentResolver resolver = _context.getContentResolver();
        // The row is written before scheduleAlarm recomputes alarmTime on the object, so the
        // stored alarmtime column is the value the object held on entry.
        resolver.update(ContentUris.withAppendedId(AlarmContract.CONTENT_URI, _alarm.id), values, null, null);

        // A disabled alarm is also cancelled with AlarmManager, so a broadcast scheduled earlier
        // does not fire. The method returns 0 in every case.
        if (_alarm.enabled) {
            scheduleAlarm(_context, _alarm);
        } else {
            cancelAlarm(_context, _alarm);
        }

        return 0;
    }

    /**
     * AlarmSettings数据转化为ContentValues
     * 
     * @param _alarm
     *            AlarmSettings
     * @return ContentValues
     */
    private static ContentValues alarmToValues(AlarmSettings _alarm) {
        ContentValues values = new ContentValues(8);
        values.put("hour", _alarm.hour);
        values.put("minutes", _alarm.minute);
        // Only positive day entries are kept, as a comma list that parseIntArray reads back.
        values.put("daysofweek", joinNonNegative(_alarm.daysOfWeek));
        values.put("alarmtime", _alarm.alarmTime);
        values.put("enabled", _alarm.enabled ? 1 : 0);
        values.put("vibrate", _alarm.vibrate);
        values.put("message", _alarm.message);
        // A null alert URI is stored as Constants.silentFlag rather than as null, and enabled is
        // stored as 1 or 0.
        values.put("alert", _alarm.alertUri == null ? Constants.silentFlag : _alarm.alertUri.toString());

        return values;
    }

    /**
     * 根据id查询数据库，返回该项
     * 
     * @param _resolver
     *            ContentResolver
     * @param _alarmId
     *            id
     * @return AlarmSettings
     */
    public static AlarmSettings queryAlarm(ContentResolver _resolver, int _alarmId) {
        AlarmSettings alarm = null;

        Cursor cursor = _resolver.query(ContentUris.withAppendedId(AlarmContract.CONTENT_URI, _alarmId),
                AlarmContract.projection, null, null, null);

        // Null is returned when the query gives no cursor or no row; a non-null cursor is closed
        // whether or not a row was found.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                alarm = new AlarmSettings(cursor);
            }
            cursor.close();
        }

        return alarm;
    }

    public static String getStringRes(int resID, Context context) {
        return context.getResources().getString(resID);
    }

    /**
     * 返回将闹钟开启时间
     * 
     * @param _context
     *            Context
     * @param _hour
     *            hour
     * @param _minutes
     *            minutes
     * @param _daysOfWeek
     *            int[]
     * @return String
     */
    public static String formatAlarmTime(Context _context, int _hour, int _minutes, int[] _daysOfWeek) {
        String alarmTimeString = "";
        String format;

        Calendar c = nextAlarmCalendar(_hour, _minutes, _daysOfWeek);
        // The pattern follows the device's 24-hour setting, read through
        // DateFormat.is24HourFormat.
        if (DateFormat.is24HourFormat(_context)) {
            format = Constants.timeFormat24;
        } else {
            format = Constants.timeFormat12;
        }
        alarmTimeString = (c == null) ? "" : (String) DateFormat.format(format, c);

        return alarmTimeString;
    }

    public static String formatMonthDayWeek(String _inTime) {
        String formatTime = "";
        try {
            long l = Long.valueOf(_inTime);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd (EE)");

            // The input is seconds since the epoch, scaled to milliseconds; EE prints the weekday
            // name in the default locale. Null or non-numeric input is caught and yields an empty
            // string.
            formatTime = sdf.format(new Date(l * 1000));
        } catch (Exception ex) {

        }

        return formatTime;
    }

    public static String joinSelections(List _selections) {
        String joined = "";
        Iterator iter = _selections.iterator();
        while (iter.hasNext()) {
            // Each ticket's toString is prefixed with "$" and the first "$" is then stripped, so
            // two tickets give "A$B" and an empty list gives an empty string. A non-LotteryTicket2
            // element throws ClassCastException.
            joined = joined + "$" + ((LotteryTicket2) iter.next()).toString();
        }
        return joined.replaceFirst("\\$", "");
    }

    /**
     * @param _array
     *            --int[],7个
     * @return 以逗号连接的大于0的值
     */
    private static String joinNonNegative(int[] _array) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < _array.length; ++i) {
            // Only values above 0 are kept, each followed by a comma, so {1,-1,3,-1,-1,-1,-1}
            // becomes "1,3,". The StringTokenizer in parseIntArray skips the trailing comma.
            if (_array[i] > 0) {
                s.append(_array[i]).append(",");
            }
        }

        return s.toString();
    }

    /**
     * 计算下一次闹钟响起的时间
     * 
     * @param _hour
     *            hour
     * @param _minute
     *            minute
     * @param _daysOfWeek
     *            repeat
     */
    private static Calendar nextAlarmCalendar(int _hour, int _minute, int[] _daysOfWeek) {
        Calendar nextTime = null;

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // If alarm is before the current time...
        if ((_hour < hour) || ((_hour == hour) && (_minute <= minute))) {
            // An alarm set for the current minute also moves to the next day, so the result always
            // lies after now.
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, _hour);
        c.set(Calendar.MINUTE, _minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        int nowDay = c.get(Calendar.DAY_OF_WEEK);
        // Calendar: Sunday=1 .. Saturday=7; convert to Monday=1 .. Sunday=7
        if (nowDay == 1) {
            nowDay = 7;
        } else {
            nowDay = nowDay - 1;
        }
        nowDay = nowDay - 1; // [0-6]

        // first repeating day from nowDay onward, wrapping into next week, otherwise stay on nowDay
        int dayToAdd = 0;
        // Example: the candidate day is a Wednesday (index 2) and only index 4 is positive, so d =
        // 2 and the alarm moves two days on to Friday.
        for (int d = 0; d < _daysOfWeek.length; d++) {
            int i = (nowDay + d) % _daysOfWeek.length;
            if (_daysOfWeek[i] > 0) {
                dayToAdd = d;
                break;
            }
        }

        // Adding to DAY_OF_WEEK advances the date by whole days, rolling into the next month or
        // year as needed.
        c.add(Calendar.DAY_OF_WEEK, dayToAdd);

        nextTime = c;
        return nextTime;
    }

    /*****************************************************************************************************
     * 弹出框相关
     *****************************************************************************************************/
    /**
     * 直接退出应用
     */
    public static void exitApp() {

        // Every non-null entry of AppData.pendingList is cast to Activity and finished. After
        // that, this class's session fields are cleared first, then AppData's own state.
        for (int i = 0; i < AppData.pendingList.size(); i++) {
            if (AppData.pendingList.get(i) != null) {
                ((Activity) AppData.pendingList.get(i)).finish();
            }
        }
        resetGlobalState();
        AppData.resetState();
    }

    public static void hideKeyboard(Activity _activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) _activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = _activity.getCurrentFocus();
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left as it is.
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * 简单提示
     * 
     */
    public static void showMessageDialog(Activity _activity, String message) {
        // The confirm button sends the user to LotteryMainActivity; the AlertDialog closes itself
        // after the button's listener runs.
        new AlertDialog.Builder(_activity).setTitle(R.string.tips).setMessage(message).setPositiveButton(
                LotteryUtil.getStringRes(R.string.dialog_confirm, _activity), new MainActivityClickListener(_activity))
                .show();
    }

    /**
     * Dialog框是否退出
     * 
     * @param _context
     *            Context
     */
    public static void showExitDialog(Context _context) {
        // Confirm exits the app through ExitClickListener; cancel runs an empty listener, so it
        // only closes the dialog.
        new AlertDialog.Builder(_context).setTitle(R.string.loty_exit).setMessage(R.string.exit_tips)
                .setPositiveButton(R.string.dialog_confirm, new ExitClickListener()).setNegativeButton(
                        R.string.dialog_cancel, new CancelClickListener()).show();
    }

    /**
     * 充值提示 
     * 
     * @param _context
     *            Context
     * @param requestCode
     *            传给充值界面的 qihaoflag 值
     */
    public static void showRechargeDialog(Context _context, int requestCode) {
        // requestCode travels as the "qihaoflag" extra, not as the activity request code. _context
        // must be an Activity, because RechargeClickListener casts it.
        new AlertDialog.Builder(_context).setTitle(R.string.tips).setMessage(R.string.wap_pay_tips).setPositiveButton(
                getStringRes(R.string.dialog_confirm, _context), new RechargeClickListener(_context, requestCode))
                .setNeutralButton(R.string.dialog_cancel, new NeutralDismissClickListener()).show();
    }

    public static void showUpdateDialog(Context _context, Record _updateInfo) {
        // The message is the record's remark, and the confirm button opens the record's code as a
        // URI.
        new AlertDialog.Builder(_context).setTitle(R.string.tips).setMessage(_updateInfo.remark).setPositiveButton(
                getStringRes(R.string.dialog_confirm, _context), new OpenUrlClickListener(_updateInfo, _context))
                .setNeutralButton(R.string.dialog_cancel, new DismissClickListener()).show();
    }

    /**
     * 插入闹钟
     * 
     * @param _context
     *            Context
     * @param _alarm
     *            AlarmSettings
     */
    public static long insertAlarm(Context _context, AlarmSettings _alarm) {
        ContentValues values = alarmToValues(_alarm);
        // The new row id, taken from the last segment of the returned URI, is set on the alarm
        // before scheduling. scheduleAlarm uses it as the PendingIntent request code and the
        // broadcast extra.
        _alarm.id = (int) ContentUris.parseId(_context.getContentResolver().insert(AlarmContract.CONTENT_URI, values));

        if (_alarm.enabled) {
            scheduleAlarm(_context, _alarm);
        }
        return 0;
    }

    /**
     * 设置进度等待提示框
     * 
     * @param _context
     *            Context
     * @return ProgressDialog
     */
    public static ProgressDialog showProgressDialog(Context _context) {

        // The dialog is indeterminate and the user cannot cancel it, so the caller must keep the
        // returned dialog and dismiss it.
        return ProgressDialog.show(_context, "", _context.getString(R.string.buy_process), true, false);

    }

    /*****************************************************************************************************
     * 订单号相关
     *****************************************************************************************************/
    /**
     * 生成随机订单号
     * 
     * @return 随机订单号
     */
    public static String randomAppId() {
        String appid = "";
        // Each of eight draws picks one of the 35 characters in the literal, so the result is
        // "app_" followed by eight characters.
        Random random = new SecureRandom();

        for (int i = 0; i < 8; i++) {
            appid += "0123456789qwertyuipasdfghjklzxcvbnm".charAt(random.nextInt(35));
        }
        return "app_" + appid;
    }

    /**
     * 清除数据
     */
    public static void resetGlobalState() {
        // Blanks the login and cached fields of Constants and AppConstants; signature is set to
        // null rather than to an empty string.
        Constants.userId = "";
        Constants.account = "";
        Constants.cachedIssue = "";
        Constants.cachedOrder = "";
        Constants.nickname = "";
        Constants.token = "";
        AppConstants.userId = "";
        AppConstants.sessionAccount = "";
        AppConstants.sessionKey = "";
        AppConstants.loginQq = "";
        AppConstants.signature = null;
    }

    /**
     * 秒数时间转成 MM-dd HH:mm(星期) 格式
     * 
     * @param _inSec
     *            String
     * @return String
     */
    public static String formatMonthDayTime(String _inSec) {

        String formatTime = "";
        try {
            // Same seconds-to-milliseconds scaling and empty-string fallback as
            // formatMonthDayWeek, here with hour and minute before the weekday.
            long l = Long.valueOf(_inSec);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm(EE)");
            formatTime = sdf.format(new Date(l * 1000));
        } catch (Exception ex) {

        }

        return formatTime;
    }

    /**
     * 秒数时间转成 yyyy-MM-dd (星期) 格式
     * 
     * @param _inSec
     *            String
     * @return String
     */
    public static String formatDateWeek(String _inSec) {

        String formatTime = "";
        try {
            // Adds the full year before month, day and weekday; bad input gives an empty string.
            long l = Long.valueOf(_inSec);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd (EE)");
            formatTime = sdf.format(new Date(l * 1000));
        } catch (Exception ex) {

        }

        return formatTime;
    }

    /**
     * 取消 AlarmSettings中相关的内容
     * 
     * @param _context
     *            Context
     * @param _alarm
     *            AlarmSettings
     */
    public static void cancelAlarm(Context _context, AlarmSettings _alarm) {
        AlarmManager am = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);

        // A PendingIntent matches the scheduled one by request code and intent action, ignoring
        // extras, so this intent without the id extra still finds it. FLAG_CANCEL_CURRENT drops
        // the old one before am.cancel removes the alarm.
        PendingIntent sender = PendingIntent.getBroadcast(_context, _alarm.id, new Intent(Constants.alarmAlertAction),
                PendingIntent.FLAG_CANCEL_CURRENT);
        am.cancel(sender);
    }

    /**
     * 设置闹钟
     * 
     * @param _context
     *            Context
     * @param _enabledAlarm
     *            AlarmSettings
     */
    private static long scheduleAlarm(Context _context, AlarmSettings _enabledAlarm) {
        Intent intent = new Intent(Constants.alarmAlertAction);
        Calendar c = nextAlarmCalendar(_enabledAlarm.hour, _enabledAlarm.minute, _enabledAlarm.daysOfWeek);

        // The computed fire time is written to the object only; the database row is not updated
        // here.
        _enabledAlarm.alarmTime = c.getTimeInMillis();

        // 通知AlarmReceiver其加载特定警报记录
        intent.putExtra(Constants.alarmIdInSend, _enabledAlarm.id);

        AlarmManager am = (AlarmManager) _context.getSystemService(Context.ALARM_SERVICE);

        // 两个闹钟设置相同,那么只有一个会被设置 ---id,唯一值创造了差异的intent,如果其中有pendingintent相同
        PendingIntent sender = PendingIntent.getBroadcast(_context, _enabledAlarm.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Alarm time is in ms!
        am.set(AlarmManager.RTC_WAKEUP, _enabledAlarm.alarmTime, sender);

        return 0;
    }

    /**
     * 秒数时间格式化为 yyyy-MM-dd HH:mm 格式
     * 
     * @param _inSec
     *            String
     * @return String
     */
    public static String formatDateTime(String _inSec) {

        String formatTime = "";
        try {
            // Seconds become milliseconds and are formatted in the default time zone; null or
            // non-numeric input yields an empty string.
            long l = Long.valueOf(_inSec);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            formatTime = sdf.format(new Date(l * 1000));
        } catch (Exception ex) {

        }

        return formatTime;
    }

    public static String spaceSeparate(String _str) {
        String numberString = "";
        // Input that splits on commas into more than one part has its commas replaced by spaces,
        // so "1,2,3" becomes "1 2 3". Otherwise every character is followed by a space, so "123"
        // becomes "1 2 3 " with a trailing space.
        if (_str.split(",").length > 1) {
            numberString = _str.replace(",", " ");
        } else {
            char[] balls = _str.toCharArray();
            for (int i = 0; i < balls.length; i++) {
                numberString = numberString + balls[i] + " ";
            }

        } // else

        return numberString;
    }

    /**
     * 保留两位小数，如果没有则补上
     * 
     * @param _str
     *            数值字符串
     * @return String
     */
    public static String formatDecimal2(String _str) {
        try {
            // Extra decimals are truncated, not rounded: "3.456" gives "3.45", "3.4" gives "3.40"
            // and "3" gives "3.00", while two decimals stay unchanged. Null input is caught and
            // returned as null.
            String s[] = _str.toString().split("\\.");
            if (s.length > 1) {
                if (s[1].length() > 2) {
                    _str = s[0] + "." + s[1].substring(0, 2);
                } else if (s[1].length() == 1) {
                    _str = s[0] + "." + s[1] + "0";
                }
            } else {
                _str = s[0] + ".00";
            }
        } catch (Exception e) {

        }
        return _str;
    }

    public static int[] parseIntArray(String string) {
        // Seven slots start at -1, and each token n is stored as n at index n - 1, so "1,3" gives
        // {1,-1,3,-1,-1,-1,-1}. Tokens outside 1..7 or non-numeric tokens throw, and an empty
        // string leaves every slot at -1.
        int[] tempArray = { -1, -1, -1, -1, -1, -1, -1 };

        if ((string != null) && (string.length() >= 0)) {
            StringTokenizer strT = new StringTokenizer(string, ",");
            while (strT.hasMoreElements()) {
                int num = Integer.parseInt(strT.nextToken());
                tempArray[num - 1] = num;
            }
        }

        return tempArray;
    }

    /**
     * 将秒数时间格式化为 HH:mm
     * 
     * @param theTime
     *            String
     * @return String
     */
    public static String formatTimeHHmm(String theTime) {
        // Appending three zeros turns a seconds string into milliseconds. The time is shown in the
        // default time zone, and DateFormat.format accepts the Long as a Number.
        String Time = theTime + "000";

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(Long.parseLong(Time));
    }

    public static String[] splitBracketed(String team) {
        // Quotes, brackets and commas are all delimiters, so ["A","B","C"] yields A, B and C.
        // Fewer than three tokens leave trailing nulls, and more than three throw
        // ArrayIndexOutOfBoundsException.
        StringTokenizer tokens = new StringTokenizer(team, "\"[],");
        String[] teamTokens = new String[3];
        int i = 0;
        while (tokens.hasMoreElements()) {
            teamTokens[i] = tokens.nextToken();
            i++;
        }
        return teamTokens;
    }

    public static String truncate4(String string){
    	// Keeps at most the first four characters.
    	if (string.length()>4) {
			return string.substring(0, 4);
		}
    	return string;
    } 
 
    public static String normalizeNumbers(String string){
    	// Commas become spaces and then all spaces are removed, so "[1, 2]" becomes "12".
    	return string.replaceAll(",", " ").replace("[", "").replace("]", "").replace(" ", "");
    }

    public static String stripSpacesAndBrackets(String string){
    	// Unlike normalizeNumbers, this keeps commas: "[1, 2]" becomes "1,2".
    	return string.replaceAll(" ", "").replace("[", "").replace("]", "");
    }
}
