/*
 * Switches the choose screen to the "rfsf" play type by calling JclqChooseActivity.switchPlayType
 * with the clicked view and the R.string.jclq_rfsf title.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class RfsfPlayClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    RfsfPlayClickListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        JclqChooseActivity.switchPlayType(activity, view, "rfsf", activity.activity.getString(R.string.jclq_rfsf));
    }
}
