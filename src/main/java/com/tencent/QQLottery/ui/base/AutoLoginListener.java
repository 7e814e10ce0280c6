/*
 * Handles the callback a: a result of 0 passes token and sigInfo to saveLoginInfo, and any other
 * result calls onAccountReady.
 */
package com.tencent.QQLottery.ui.base;

final class AutoLoginListener extends oicq.wlogin_sdk.request.j {
	final AutoLoginBaseActivity activity;

	AutoLoginListener(AutoLoginBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(String token, oicq.wlogin_sdk.request.d sigInfo, int result) {
		if (result == 0)
			activity.saveLoginInfo(token, sigInfo);
		else
			activity.onAccountReady();
	}
}
