package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * For each message with what 1, copies the activity's loadCount into progressBar and hides the bar
 * once the count reaches 100.
 */
final class UserAgreeProgressHandler extends Handler {
	final UserAgreeInfoActivity activity;
	
	UserAgreeProgressHandler(UserAgreeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
	    if (msg.what == 1) {
	        activity.progressBar.setProgress(activity.loadCount);
	
	        // Only exactly 100 hides the bar; any other value leaves it visible.
	        if (activity.loadCount == 100) {
	        	activity.progressBar.setVisibility(View.GONE);
	        }
	    }
	}
}
