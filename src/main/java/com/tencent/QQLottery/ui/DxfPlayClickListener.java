/*
 * Switches the choose screen to the "dxf" play type by calling JclqChooseActivity.switchPlayType
 * with the clicked view and the R.string.jclq_dxf title.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class DxfPlayClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    DxfPlayClickListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
        JclqChooseActivity.switchPlayType(activity, view, "dxf", activity.activity.getString(R.string.jclq_dxf));
    }
}
