package com.tencent.stat.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * A stand-in for the statistics SDK's device and user record (the SDK is served by no registry):
 * the device id as user id, the Wi-Fi MAC address when it can be read, and the user type (0 on
 * the install's first run, 1 after).
 */
public final class StatMeta {
	private final String uid;
	private final String mac;
	private final int userType;

	public StatMeta(Context context) {
		uid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		mac = readMac(context);
		SharedPreferences prefs = context.getSharedPreferences("stat", Context.MODE_PRIVATE);
		userType = prefs.contains("first_run") ? 1 : 0;
		if (userType == 0) {
			prefs.edit().putLong("first_run", System.currentTimeMillis()).commit();
		}
	}

	private static String readMac(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
			return info == null ? null : info.getMacAddress();
		} catch (SecurityException e) {
			return null;
		}
	}

	public String getUid() {
		return uid;
	}

	public String getMac() {
		return mac;
	}

	public int getUserType() {
		return userType;
	}
}
