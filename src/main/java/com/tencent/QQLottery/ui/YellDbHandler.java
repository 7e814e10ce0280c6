/*
 * Main-thread handler that receives volume readings as message 11 for OuGuanYellActivity, keeps
 * the peak in yellCount and updates the level display.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class YellDbHandler extends Handler {

	final OuGuanYellActivity activity;

	YellDbHandler(OuGuanYellActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 11) {
			double tmp = message.getData().getDouble("record_db_key");
			// The peak is truncated to an int; for example, readings 40.7 then 35 leave yellCount
			// at 40.
			if (activity.yellCount < tmp) {
				activity.yellCount = (int) tmp;
			}
			activity.showVolumeLevel(tmp);
		}
	}
}
