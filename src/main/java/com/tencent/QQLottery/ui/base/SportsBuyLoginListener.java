/*
 * Handles the callback a: a result of 0 starts login on the activity, and any other result only
 * dismisses its progress dialog.
 */
package com.tencent.QQLottery.ui.base;

final class SportsBuyLoginListener extends oicq.wlogin_sdk.request.j {
	final SportsBuyBaseActivity activity;

	SportsBuyLoginListener(SportsBuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(String token,
			oicq.wlogin_sdk.request.d sigInfo, int result) {
		if (result == 0) {
			activity.startLogin(token, sigInfo);
		} else {
			activity.progressDialog.dismiss();
		}
	}
}
