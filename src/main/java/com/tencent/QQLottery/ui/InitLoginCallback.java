/*
 * When callback a gets code 0, passes the account and info to InitActivity.handleLoginResult and
 * reports success; any other code reports failure. In both cases one "login_sdk_interface" ping is
 * sent with the activity's startTime.
 */
package com.tencent.QQLottery.ui;

import oicq.wlogin_sdk.request.d;
import oicq.wlogin_sdk.request.j;

import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class InitLoginCallback extends j {
	
	final InitActivity activity;
	
	InitLoginCallback(InitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String account, d info, int code) {
		int ret = AppConstants.reportCodeDefault;
		if (code == 0) {
			ret = AppConstants.reportCodeSuccess;
			activity.handleLoginResult(account, info);
		} else {
			ret = AppConstants.reportCodeFailure;
		}
		Tools.reportPing(activity.context, "login_sdk_interface", activity.startTime, ret);
	}
}
