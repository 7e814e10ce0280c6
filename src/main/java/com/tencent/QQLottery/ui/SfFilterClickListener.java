package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class SfFilterClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;

    SfFilterClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Switches the list to play "sf" with the jclq_sf label, highlighting the clicked view.
     */
    public final void onClick(View v) {
        JclqChooseActivity.switchPlayType(this.activity, v, "sf", this.activity.activity.getString(R.string.jclq_sf));
    }
}
