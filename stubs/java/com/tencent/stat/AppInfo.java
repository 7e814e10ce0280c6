package com.tencent.stat;

import android.content.Context;

import com.tencent.QQLottery.util.AppConstants;

/**
 * A stand-in for the statistics SDK's app record (the SDK is served by no registry): the app is
 * known by its package name, the user by the account signed in now.
 */
public final class AppInfo {

	public static String getAppKey(Context context) {
		return context.getPackageName();
	}

	/** The signed-in account, null when nobody is signed in. */
	public static String getQQ() {
		String account = AppConstants.sessionAccount;
		return account == null || account.length() == 0 ? null : account;
	}
}
