package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;

final class FeedBackClickListener2 implements View.OnClickListener {
	final MyFeedBackActivity activity;

	FeedBackClickListener2(MyFeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	@Override
	public final void onClick(View view) {
		// Only the refresh button responds. It starts a new FeedbackLoader for the current user.
		switch (view.getId()) {
		case R.id.btn_refresh:
			new FeedbackLoader(activity, (byte) 0).execute(new String[] { AppConstants.userId });
		}
	}
}
