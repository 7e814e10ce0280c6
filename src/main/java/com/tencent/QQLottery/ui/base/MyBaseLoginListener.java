package com.tencent.QQLottery.ui.base;

import android.view.View;

import com.tencent.QQLottery.util.Tools;

final class MyBaseLoginListener extends oicq.wlogin_sdk.request.j {
	final MyBaseActivity activity;

	MyBaseLoginListener(MyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(String token,
			oicq.wlogin_sdk.request.d sigInfo, int result) {
		// A result of 0 goes on to the auto-login task. Any other result hides loading and shows
		// the activity's login request code in the login-expired toast.
		if (result == 0) {
			activity.startLogin(token, sigInfo);
		} else {
			activity.loadingView.setVisibility(View.GONE);
			Tools.showToast(activity.activity, activity.signInRequestCode);
		}
	}
}
