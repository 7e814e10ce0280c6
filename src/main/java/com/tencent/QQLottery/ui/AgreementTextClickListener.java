/*
 * Handles a tap on the agreement text of the quick-three page: it plays the click sound, then
 * opens UserAgreeInfoActivity from the page's activity2.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

import com.tencent.QQLottery.util.Tools;

/**
 * 点击快3页的《投注协议》文字：打开用户协议页
 */
final class AgreementTextClickListener implements View.OnClickListener {
	final Jk3Activity activity;

	AgreementTextClickListener(Jk3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.playSound(R.raw.btn_click);
		Tools.launchActivity(activity.activity2, UserAgreeInfoActivity.class);
	}
}
