package com.tencent.xinge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * A stand-in for the push SDK's settings (the SDK is served by no registry): the app key and the
 * channel come from the application's meta-data "push.appkey" and "push.channel"; without them
 * the app is known by its package name and has no channel.
 */
public final class PushConfig {

	public static String getAppKey(Context context) {
		String key = metaData(context, "push.appkey");
		return key != null ? key : context.getPackageName();
	}

	public static String getChannel(Context context) {
		return metaData(context, "push.channel");
	}

	private static String metaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle data = info.metaData;
			return data == null ? null : data.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
