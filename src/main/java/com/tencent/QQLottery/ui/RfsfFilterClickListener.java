package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class RfsfFilterClickListener implements View.OnClickListener {
	final JclqChooseActivity activity;

	RfsfFilterClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Switches the list to play "rfsf" with the jclq_rfsf label, highlighting the clicked view.
     */
    public final void onClick(View v) {
        JclqChooseActivity.switchPlayType(this.activity, v, "rfsf", this.activity.activity.getString(R.string.jclq_rfsf));
    }
}
