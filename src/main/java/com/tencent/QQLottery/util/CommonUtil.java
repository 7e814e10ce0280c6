/*
 * Static helpers for screen launches, a shared toast, a network check, string emptiness and date
 * parsing or comparison, plus a decoder that turns an encoded score into a list of icon resource
 * ids. The methods are independent of each other. The only shared state is the single toast kept
 * in AppData, which showToast creates once and then reuses.
 */
package com.tencent.QQLottery.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ToolKits 日常使用到的一些工具类
 */
public final class CommonUtil {
    /**
     * 返回值，如果为空则返回默认值
     * 
     * @param param
     *            参数
     * @param definedValue
     *            默认值
     * @return 字符串
     */
    public static String valueOrDefault(String param, String definedValue) {
        // Null and the empty string both yield definedValue; any non-empty param is returned as
        // is, even one made only of spaces.
        return CommonUtil.isNotEmpty(param) ? param : definedValue;
    }

    /**
     * 跳转到登陆界面
     * 
     * @param _activity
     *            Activity
     * @param _requestCode
     *            _requestCode
     */
    public static void startLoginForResult(Activity _activity, int _requestCode) {
        Intent intent = new Intent(_activity, LoginActivity.class);
        // The login screen's result comes back to this activity's onActivityResult under
        // _requestCode.
        _activity.startActivityForResult(intent, _requestCode);
    }

    /**
     * activity跳转
     * 
     * @param _activity
     *            Activity
     * @param _classtype
     *            class
     */
    public static void launchActivity(final Activity _activity, final Class _classtype) {
        Intent intent = new Intent();
        intent.setClass(_activity, _classtype);
        _activity.startActivity(intent);
    }

    public static void launchActivityWithList(final Activity _activity, final Class _classtype, final String tag,
            ArrayList list) {
        Intent intent = new Intent();
        intent.setClass(_activity, _classtype);
        intent.putStringArrayListExtra(tag, list);
        // With SINGLE_TOP, if the target activity is already on top of the task, it receives the
        // intent through onNewIntent and no new instance is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        _activity.startActivity(intent);
    }

    /**
     * 弹出提示
     * 
     * @param _context
     *            Context
     * @param _text
     *            内容
     */
    public static void showToast(Context _context, CharSequence _text) {
        // One Toast is created on the first call and reused afterwards, so a new message replaces
        // the one on screen instead of queuing. The toast keeps the context from that first call.
        if (AppData.toast == null) {
            AppData.toast = Toast.makeText(_context, _text, Toast.LENGTH_SHORT);
        } else {
            AppData.toast.setText(_text);
        }

        AppData.toast.show();
    }

    /**
     * 判断网络是否存在
     * 
     * @param _context
     *            Context
     * @return 是否存在
     */
    public static boolean isNetworkAvailable(Context _context) {
        ConnectivityManager manager = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo curNetworkInfo = manager.getActiveNetworkInfo();
        // True whenever the system reports any active network; its connected state is not checked.
        return curNetworkInfo != null;
    }

    /**
     * 判断是否为空,或者空字符串
     * 
     * @return 是否非空
     */
    public static boolean isNotEmpty(String value) {
        return (value != null) && (value.length() > 0);
    }

    /**
     * 把固定格式时间转换为milliseconds ms
     * @param _calendarFields  2010,0,01,02,07,50(分别为年,月,日,时,分,秒,月份从0开始)
     * @return 毫秒数，解析失败返回0
     */
    public static long parseCalendarFieldsToMillis(String _calendarFields) {
        long milliseconds = 0;

        // The month is the field between the first and second comma. The input needs at least two
        // commas, since only ParseException is caught and a missing comma makes substring throw.
        int start = _calendarFields.indexOf(",")+1;
        int end = _calendarFields.indexOf(",", start);
        
        String month = _calendarFields.substring(start, end);
        // SimpleDateFormat reads MM as 1-based, so the 0-based month is shifted up by one:
        // "2010,0,01,02,07,50" becomes "2010,1,01,02,07,50". It is then parsed in the default time
        // zone, and a ParseException leaves the result at 0.
        _calendarFields = _calendarFields.substring(0, start)+(Integer.parseInt(month)+1)+_calendarFields.substring(end);
        
        SimpleDateFormat format = new SimpleDateFormat("yyyy,MM,dd,HH,mm,ss");
        try {
            Date d = format.parse(_calendarFields);
            milliseconds = d.getTime();
        } catch (ParseException e) {
        }
        
        return milliseconds;
    }
    
    /**
     * 根据分数获得小球图标
     * @param lotteryType  彩票类型
     * @param score  分数
     * @return Drawable 图标资源id列表
     */
    public static List getScoreBallIcons(String lotteryType, String score) {
        // Any failure, such as a non-numeric score or a null lotteryType, is caught and returns
        // null instead of a list.
        try {
            long longScore = Long.valueOf(score);
            List<Integer> icons = null;
            // Digits are read in base 5, or in base 3 for the "bd" and "jc" types.
            int bettingType = 5;
            
            if (lotteryType.equals("bd") || lotteryType.equals("jc")) {
                bettingType = 3;
            }
            
            // The score packs two numbers: the part above one million is the home value, and the
            // last six decimal digits are the away value.
            long homeScore = longScore / 1000000;
            long awayScore = longScore % 1000000;
            
            // Starting at base^5 (3125 or 243), each pass takes one base digit from most to least
            // significant, and that digit is how many icons of the pass's tier are added, with at
            // most six icons in all. Example for "bd" with score 3000002: home 3 has digit 1 at
            // the base^1 place, giving one moon; away 2 has digit 2 at the units place, giving two
            // star_n icons.
            int divisor = (int) Math.pow(bettingType, 5);
            
            icons = new ArrayList<Integer>();
            for (int i = 0; i < 6; i++) {

                long part = homeScore / divisor;
                homeScore = homeScore % divisor;

                divisor = divisor / bettingType;

                for (int j = 0; j < part && icons.size() < 6; j++) {
                    switch (i) {
                    case 0:
                        icons.add(R.drawable.score_crown);
                        break;

                    case 1:
                        icons.add(R.drawable.score_diamond);
                        break;

                    case 2:
                        icons.add(R.drawable.score_jewel);
                        break;

                    case 3:
                        icons.add(R.drawable.score_sun);
                        break;

                    case 4:
                        icons.add(R.drawable.score_moon);
                        break;

                    case 5:
                        icons.add(R.drawable.score_star);
                        break;

                    default:
                        break;
                    }
                }
                // Once six icons are collected, the away value is not examined at all.
                if (icons.size() == 6) {
                    return icons;
                }
            }
            
            // The away value is decoded the same way with the "_n" icons, filling whatever room
            // the home icons left.
            divisor = (int) Math.pow(bettingType, 5);
            for (int i = 0; i < 6; i++) {

                long part = awayScore / divisor;
                awayScore = awayScore % divisor;
                divisor = divisor / bettingType;

                for (int j = 0; j < part && icons.size() < 6; j++) {
                    switch (i) {
                    case 0:
                        icons.add(R.drawable.score_crown_n);
                        break;

                    case 1:
                        icons.add(R.drawable.score_diamond_n);
                        break;

                    case 2:
                        icons.add(R.drawable.score_jewel_n);
                        break;

                    case 3:
                        icons.add(R.drawable.score_sun_n);
                        break;

                    case 4:
                        icons.add(R.drawable.score_moon_n);
                        break;

                    case 5:
                        icons.add(R.drawable.score_star_n);
                        break;

                    default:
                        break;
                    }
                }
                if (icons.size() == 6) {
                    break;
                }
            }

            return icons;

        } catch (Exception e) {
            return null;
        }

    }

	public static boolean isWithinSevenDays(String date) {
		boolean isWithinSevenDays = false;
		Date      d1 = new Date();
		   
		// The date parses as local midnight; a parse failure leaves the result false.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		    try {
		     Date      d2 = sdf.parse(date);
		     long      diff = d1.getTime() - d2.getTime();
		     // Whole days of difference are truncated, made absolute so future dates count too,
		     // then increased by one. Example: five days back gives 5 + 1 = 6, which passes, while
		     // six days back at any later hour gives 7, which does not.
		     int days = (int) Math.abs(diff/(1000*60 * 60 * 24))+1;
		      if (days < 7) {
		    	  isWithinSevenDays = true;
		      }
		    }
		    catch(ParseException e)
		    {
		    }
		    
		    return isWithinSevenDays;
	}
}
