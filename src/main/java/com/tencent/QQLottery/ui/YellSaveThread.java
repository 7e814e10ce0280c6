/*
 * Background thread that uploads OuGuanYellActivity's recording, identified by recordId and
 * recordPath, through FileUploader. The run reports nothing back to the activity.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.FileUploader;

final class YellSaveThread extends Thread {

	final OuGuanYellActivity activity;

	YellSaveThread(OuGuanYellActivity activity) {
		this.activity = activity;
	}

	// Sends the recorded yell to the info endpoint.
	@Override
	public final void run() {
		String path = AppConstants.appBaseUrl + AppConstants.infoPath;
		try {
			OuGuanYellActivity activity = this.activity;

			FileUploader.uploadFile(this.activity.activity, activity.recordId,
					this.activity.recordPath, path);
		} catch (Exception e) {
		}
	}
}
