package com.tencent.xinge.common;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A stand-in for the push SDK's JSON helpers (the SDK is served by no registry).
 */
public final class JsonUtil {

	/** Puts value under key; a null value leaves the key out. */
	public static void put(JSONObject json, String key, Object value) {
		if (value == null) {
			return;
		}
		try {
			json.put(key, value);
		} catch (JSONException e) {
			Logger.exception(e);
		}
	}

	/** The value under key, null when there is none. */
	public static Object get(JSONObject json, String key) {
		return json.opt(key);
	}

	/** The app's version name, null when the package manager does not know it. */
	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
