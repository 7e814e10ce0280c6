package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class RfsfFilterClickListener implements View.OnClickListener {
	final JclqChooseActivity activity;

	RfsfFilterClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Opens the filter popup under key "rfsf" with the jclq_rfsf label and the clicked view.
     */
    public final void onClick(View v) {
        JclqChooseActivity.showFilterPopup(this.activity, v, "rfsf", this.activity.currentActivity.getString(R.string.jclq_rfsf));
    }
}
