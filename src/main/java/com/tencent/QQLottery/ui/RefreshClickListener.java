/*
 * Reloads the match list on JclqChooseActivity when the refresh button is clicked, running a new
 * JclqLoadTask for the current static playType.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class RefreshClickListener implements View.OnClickListener {
	final JclqChooseActivity activity;

    RefreshClickListener(JclqChooseActivity paramJclqChooseActivity) {
		this.activity = paramJclqChooseActivity;
	}

	public void onClick(View view) {
		// Clicks from views with any other id are ignored.
		switch (view.getId()) {
		case R.id.btn_refresh:
			new JclqLoadTask(this.activity).execute(JclqChooseActivity.playType);
			break;

		default:
			break;
		}

	}
}
