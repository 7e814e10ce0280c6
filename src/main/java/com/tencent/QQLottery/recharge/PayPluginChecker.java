package com.tencent.QQLottery.recharge;

import android.app.Activity;
import android.widget.Toast;

/**
 * Checks that the Alipay payment component is there before a payment starts.
 */
public final class PayPluginChecker {
	/** The class through which a payment is made. */
	private static final String PAY_ENTRY = "com.alipay.android.app.sdk.a";
	private final Activity activity;

	public PayPluginChecker(Activity activity) {
		this.activity = activity;
	}

	/** True when the payment component can be loaded; otherwise the user is told to install it. */
	public boolean check() {
		try {
			Class.forName(PAY_ENTRY, false, activity.getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			Toast.makeText(activity, "请先安装支付宝插件", Toast.LENGTH_LONG).show();
			return false;
		}
	}
}
