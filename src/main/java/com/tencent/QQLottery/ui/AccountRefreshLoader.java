/*
 * Spins the main screen's refresh image while the inherited account fetch runs, and stops it once
 * the result has been handed on; the parent's request and result handling are reused unchanged.
 */
package com.tencent.QQLottery.ui;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AccountInfo;

final class AccountRefreshLoader extends LotteryLoader {

	final MyLotteryMainActivity refreshActivity;

	AccountRefreshLoader(MyLotteryMainActivity activity) {
		super(activity);
		refreshActivity = activity;
	}

	@Override
	protected final void showResult(AccountInfo result) {
		super.showResult(result);
		refreshActivity.refreshImage.clearAnimation();
	}

	@Override
	protected final void onPreExecute() {
		// The rotation comes from the refresh_rotate resource, and the linear interpolator makes
		// it turn at a steady speed.
		Animation refreshAnimation = AnimationUtils.loadAnimation(
				refreshActivity.activity, R.anim.refresh_rotate);
		refreshAnimation.setInterpolator(new LinearInterpolator());
		if (refreshAnimation != null) {
			refreshActivity.refreshImage.startAnimation(refreshAnimation);
		}
	}
}
