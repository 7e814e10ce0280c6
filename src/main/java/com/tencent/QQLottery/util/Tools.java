/*
 * Collects static helpers shared by the app's screens: launching activities and the login screens,
 * showing one reused toast, checking the network and installed apps, reporting a ping result, and
 * converting strings, bitmaps, timestamps and scores. Several helpers read app-wide static state
 * in AppData and AppConstants instead of taking it as arguments, so their output depends on what
 * other code has stored there.
 */
package com.tencent.QQLottery.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.LandLoginActivity;
import com.tencent.QQLottery.ui.LoginActivity;
import com.tencent.stat.a_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class Tools {
	
	/**
	 * 取值
	 * @param content, 实际值
	 * @param defVal, 默认值
	 * @return
	 */
	public static String valueOrDefault(String content, String defVal){
		// A null or zero-length content gives defVal; whitespace-only content counts as present.
		return isNotEmpty(content) ?  content: defVal;
	}
	
	/** 进入登录页面
	 * @param context
	 * @param requestCode
	 */
	public static void startLoginForResult(Activity context,
			int requestCode) {
		context.startActivityForResult(new Intent(context,
				LoginActivity.class), requestCode);
	}
	
	/** 横向进入登录页面
	 * @param context
	 * @param requestCode
	 */
	public static void startLandLoginForResult(Activity context,
			int requestCode) {
		context.startActivityForResult(new Intent(context,
				LandLoginActivity.class), requestCode);
	}
	
	public static boolean isWeChatInstalled(Context context) {
	      PackageManager pm = context.getPackageManager();
	      boolean installed = false;
	      // Scans every installed package and compares names ignoring case, stopping at the first
	      // match.
	      List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
	      for(PackageInfo packageInfo : packages) {
	         if(packageInfo.applicationInfo.packageName.equalsIgnoreCase("com.tencent.mm")) {
	            installed = true;
	            break;
	         }
	      }
	      return installed ;
	}
	

	/**
	 * activity中启动新的activity
	 * @param context, 当前activity
	 * @param newContext, 新的activity
	 */
	public static void launchActivity(Activity context, Class<?> newContext) {
		Intent i = new Intent();
		i.setClass(context, newContext);
		context.startActivity(i);
	}
	
	public static void launchActivityWithList(Activity context, Class<?> newContext,  String name, ArrayList<String> list) {
		Intent i = new Intent();
		i.setClass(context, newContext);
		i.putStringArrayListExtra(name, list);
		// SINGLE_TOP makes an instance already on top of the task receive this intent through
		// onNewIntent instead of a new instance being created.
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		context.startActivity(i);
	}
	
	/**
	 * The toast of a screen whose session ran out and that could not log in again on its own:
	 * asks for a new login and shows the screen's code.
	 */
	public static void showToast(Context context, int code){
		// Appends the code in parentheses to a fixed message and shows it through the shared toast
		// below.
		showToast(context, "\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55 (" + code + ")");
	}

	/**
	 * 显示Toast
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, CharSequence message){
		// One toast kept in AppData is created with the first caller's context and reused
		// afterwards, so a new message replaces the visible text instead of queuing another toast.
		if (AppData.toast == null) {
			AppData.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		} else {
			AppData.toast.setText(message);
		}
		AppData.toast.show();
	}
	
	/**
	 * Elapsed time is measured from start_time; status is mapped to 0 when it is statusAz
	 * (accepted), 2 when it is statusAy (rejected), and 1 for anything else.
	 */
	public static void reportPing(Context context, String domain, long start_time, int status){
		a_2 ping = new a_2(domain);
		// The elapsed milliseconds since start_time and then the raw status are set on the object
		// before h is called.
		ping.a(System.currentTimeMillis() - start_time);
		ping.b(status);
		ping.h();
		// The mapped value is set only after h has run, and the object is then passed to d.a
		// together with the context.
		if (status == AppConstants.statusAz) {
			Log.i("Tools", "ping 连接成功");
			ping.a(0);
		} else if (status == AppConstants.statusAy) {
			Log.i("Tools", "ping 测试失败");
			ping.a(2);
		} else {
			ping.a(1);
		}
		com.tencent.stat.d.a(context, ping);
	}
	
	/**
	 * 判断网络是否可用
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager connectivity =
			(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// Any reported active network gives true, whatever its connected state.
		if (connectivity.getActiveNetworkInfo() != null) {
			return true;
		}
		return false;
	}

	/** 判断字符串不为空
	 * @param value 被判断的字符串
	 * @return
	 */
	public static boolean isNotEmpty(String value){
		if (value != null && value.length() > 0){
			return true;
		} else {
			return false;
		}
	}
	
	/** 将Bitmap转化为PNG的字节数组
	 * @param bitmap
	 * @return byte[]
	 */
	public static byte[] bitmapToPngBytes(Bitmap bitmap) {   
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect; the bitmap is recycled right
		// after, so callers must not draw or reuse it once this returns.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream);
		bitmap.recycle();
		byte[] bytes =  bytearrayoutputstream.toByteArray();
		try {
			bytearrayoutputstream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	} 
	
	/** 将"yyyy,MM,dd,HH,mm,ss"格式的字符串的月份加1后解析为时间戳
	 * @param str 时间字符串
	 * @return long 解析后的时间戳，解析失败返回0
	 */
	public static long parseTimestamp(String str){
		// Only a ParseException yields 0; a string without two commas or with a non-numeric month
		// throws instead.
		long timestamp = 0;
		
		int index = str.indexOf(",");
		int end = str.indexOf(",", index + 1);
		String s = str.substring(index + 1, end);
		// The second field is taken as a zero-based month and rewritten one higher, so a month
		// field of 0 is parsed as month 1; parsing uses the device's default time zone.
		int month = Integer.parseInt(s) + 1;
		
		s = str.substring(0, index + 1) + month + str.substring(end);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy,MM,dd,HH,mm,ss");
		try {
			timestamp = formatter.parse(s).getTime();
		} catch (ParseException e) {
		}
		return timestamp;
	}
	
	/**
	 * 根据分数计算图标
	 * @param code	彩种代码
	 * @param score	分数
	 * @return 图标代码列表
	 */
	public static List scoreIcons(String code, String score){
		// Stays null, and is returned as null, when score is not a number, when code is null, or
		// on any other exception.
		List<Integer> list = null;
		
		try {
			long num = Long.valueOf(score);
			int basic= 5;	
			// basic is the base used to read each half of the score as digits.
			if(code.equals("bd") || code.equals("jc")){//bd、jc进制为3
				basic = 3;
			}
			// Everything from the millions up gives the positive icons, and the lower six decimal
			// digits give the negative ones.
			long positive = num / 1000000;
			long negative = num % 1000000;
			
			long count = 0;
			// Digits are read from the basic^5 place down to 1, and the digit at position i adds
			// that many copies of icon i; with base 5 a positive part of 26 is 1×25 + 1×1, giving
			// one sun then one star.
			int devisor = (int) Math.pow(basic, 5);
			list = new ArrayList<Integer>();
			for (int i = 0; i < 6; i++) {
				count = positive / devisor;
				positive = positive % devisor;
				devisor =  devisor / basic;
				for(int j = 0; j < count && list.size() < 6; j++){
					switch (i) {
					case 0:
						list.add(R.drawable.score_crown);
						break;
					case 1:
						list.add(R.drawable.score_diamond);
						break;
					case 2:
						list.add(R.drawable.score_jewel);
						break;
					case 3:
						list.add(R.drawable.score_sun);
						break;
					case 4:
						list.add(R.drawable.score_moon);
						break;
					case 5:
						list.add(R.drawable.score_star);
						break;
					default:
						break;
					}
				}
				
				// The list is capped at six icons, and positive icons always come before negative
				// ones.
				if (list.size() == 6) {
					return list;
				}
			}
			
			count = 0;
			devisor = (int) Math.pow(basic, 5);
			// Same digit walk for the lower part; with base 5 a value of 3 adds three score_star_n
			// icons, so a score of 26000003 yields sun, star and three negative stars.
			for (int i = 0; i < 6; i++) {
				count = negative / devisor;
				negative = negative % devisor;
				devisor =  devisor / basic;
				for(int j = 0; j < count && list.size() < 6; j++){
					switch (i) {
					case 0:
						list.add(R.drawable.score_crown_n);
						break;
					case 1:
						list.add(R.drawable.score_diamond_n);
						break;
					case 2:
						list.add(R.drawable.score_jewel_n);
						break;
					case 3:
						list.add(R.drawable.score_sun_n);
						break;
					case 4:
						list.add(R.drawable.score_moon_n);
						break;
					case 5:
						list.add(R.drawable.score_star_n);
						break;
					default:
						break;
					}
				}
				
				if (list.size() == 6) {
					return list;
				}
			}
		} catch (Exception e) {
			list = null;
		}
		
		return list;
	}
	
	public static String getAppDataDir(Context context) {
		String dirUrl;
		boolean hasMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// External storage is used when mounted, otherwise the app's internal files directory.
		if (hasMounted) {
			dirUrl = Environment.getExternalStorageDirectory() + "/.qqlottery/";
		} else {
			dirUrl = context.getFilesDir().getPath() + "/.qqlottery/";
		}
		File dir = new File(dirUrl);
		if(!dir.exists()){
			// mkdir creates only the last folder and its result is ignored; the path, with its
			// trailing slash, is returned either way.
			dir.mkdir();
		}
		return dirUrl;
	}
	
	/**
	 * 在url后拼接登录参数
	 * @param url
	 * @return
	 */
	public static String appendLoginParams(String url){
		StringBuffer buffer = new StringBuffer();
		buffer.append(url);
		// Real values are added only when signature, loginQq and userId are all non-empty; userId
		// is checked but never appended.
		if (AppConstants.signature != null
				&& (isNotEmpty(new String(AppConstants.signature)))
				&& isNotEmpty(AppConstants.loginQq)
				&& isNotEmpty(AppConstants.userId)) {

			// The separator is "&" when the url already has a query and "?" otherwise.
			if (url.contains("?")) {
				buffer.append("&lskey=");
				buffer.append(new String(AppConstants.signature));
				buffer.append("&luin=");
				buffer.append(AppConstants.loginQq);
			} else {
				buffer.append("?lskey=");
				buffer.append(new String(AppConstants.signature));
				buffer.append("&luin=");
				buffer.append(AppConstants.loginQq);
			}
		} else {
			// Without a login both keys are still appended empty, so "a?x=1" becomes
			// "a?x=1&lskey=&luin=".
			if (url.contains("?")) {
				buffer.append("&lskey=");
				buffer.append("&luin=");
			} else {
				buffer.append("?lskey=");
				buffer.append("&luin=");
			}
		}
		return buffer.toString();
	}
	

	public static String getVersionName(Context context){
		 String version="";
	        try {
				String packageName=context.getPackageName();
			 PackageInfo packageInfo=context.getPackageManager().getPackageInfo(packageName,0);
				// An empty string is returned when the package lookup fails; versionName itself
				// can be null if the package declares none.
				version=packageInfo.versionName; 
	        } catch (PackageManager.NameNotFoundException e) {}
			return version;
	}

}
