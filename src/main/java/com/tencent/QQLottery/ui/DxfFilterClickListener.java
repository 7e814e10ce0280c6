package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class DxfFilterClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;

    DxfFilterClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Opens the filter popup under key "dxf" with the jclq_dxf label and the clicked view.
     */
    public final void onClick(View v) {
        JclqChooseActivity.showFilterPopup(this.activity, v, "dxf", this.activity.currentActivity.getString(R.string.jclq_dxf));
    }
}
