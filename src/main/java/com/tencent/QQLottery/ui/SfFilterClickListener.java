package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class SfFilterClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;

    SfFilterClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Opens the filter popup under key "sf" with the jclq_sf label and the clicked view.
     */
    public final void onClick(View v) {
        JclqChooseActivity.showFilterPopup(this.activity, v, "sf", this.activity.currentActivity.getString(R.string.jclq_sf));
    }
}
