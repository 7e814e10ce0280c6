/*
 * Handles a tap on a Jk3Activity button: it plays the click sound and closes the sliding drawer,
 * then shows the rules to a logged-in user or starts a login for anyone else.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class ActionClickListener implements View.OnClickListener {
	final Jk3Activity activity;

	ActionClickListener(Jk3Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.playSound(R.raw.btn_click);
		// Toggle only when the drawer is open, because toggling a closed drawer would open it.
		if (activity.slidingDrawer.isOpened()) {
			activity.slidingDrawer.toggle();
		}

		if (Tools.isNotEmpty(AppConstants.userId)) {
			Activity localActivity = activity.activity2;
			activity.showRules();
		} else if (!activity.autoLogin(activity.activity2, 11)) {
			Tools.startLandLoginForResult(activity.activity2, 11);
		}
	}
}
