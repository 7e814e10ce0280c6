package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class DxfFilterClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;

    DxfFilterClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Switches the list to play "dxf" with the jclq_dxf label, highlighting the clicked view.
     */
    public final void onClick(View v) {
        JclqChooseActivity.switchPlayType(this.activity, v, "dxf", this.activity.activity.getString(R.string.jclq_dxf));
    }
}
