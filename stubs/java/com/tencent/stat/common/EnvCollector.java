package com.tencent.stat.common;

import java.util.Locale;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stand-in for the statistics SDK's environment record (the SDK is served by no registry): the
 * system version, device model, screen size, language and app version of this session.
 */
public final class EnvCollector {
	private final String osVersion;
	private final String model;
	private final String screen;
	private final String language;
	private String appVersion;

	public EnvCollector(Context context) {
		osVersion = Build.VERSION.RELEASE;
		model = Build.MODEL;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screen = metrics.widthPixels + "*" + metrics.heightPixels;
		language = Locale.getDefault().toString();
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			appVersion = null;
		}
	}

	public void encode(JSONObject json) throws JSONException {
		JsonUtil.jsonPut(json, "os", osVersion);
		JsonUtil.jsonPut(json, "md", model);
		JsonUtil.jsonPut(json, "sr", screen);
		JsonUtil.jsonPut(json, "lg", language);
		JsonUtil.jsonPut(json, "av", appVersion);
	}
}
