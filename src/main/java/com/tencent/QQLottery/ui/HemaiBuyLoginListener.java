/*
 * Login result callback for the joint-buy screen: a type of 0 hands the account and data to
 * handleLoginResult, and any other value dismisses the progress dialog and restarts login with
 * request code 12.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.util.Tools;

/**
 * 合买购买登录回调
 */
final class HemaiBuyLoginListener extends oicq.wlogin_sdk.request.j {

	/**
	 * 合买购买的activity
	 */
	final HemaiBuyActivity activity;

	/**
	 * 构建
	 * 
	 * @param activity
	 *            合买购买的activity
	 */
	HemaiBuyLoginListener(HemaiBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void a(String account, oicq.wlogin_sdk.request.d data, int type) {
		// 0 表示登录成功
		if (type == 0) {
			activity.handleLoginResult(account, data);
		} else {
			activity.progressDialog.dismiss();
			Tools.startLoginForResult(activity.activity, 12);
		}
	}
}
