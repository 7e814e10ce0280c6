/*
 * Switches to the "sfc" play type by calling access$4000 with the clicked view and the
 * R.string.jclq_sfc title.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class SfcPlayClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    SfcPlayClickListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        JclqChooseActivity.access$4000(activity, view, "sfc", activity.activity.getString(R.string.jclq_sfc));
    }
}
