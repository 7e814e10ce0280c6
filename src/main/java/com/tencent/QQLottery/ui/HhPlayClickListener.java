/*
 * Switches to the "hh" play type by calling access$4000 with the clicked view and the
 * R.string.jclq_hh title.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class HhPlayClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    HhPlayClickListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        JclqChooseActivity.access$4000(activity, view, "hh", activity.activity.getString(R.string.jclq_hh));
    }
}
