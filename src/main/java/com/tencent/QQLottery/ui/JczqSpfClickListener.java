/*
 * Routes each click to JczqChooseActivity.togglePlayType, giving it the clicked view, the
 * play-type code "spf" and the label from the jczq_spf string resource.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class JczqSpfClickListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqSpfClickListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        JczqChooseActivity.togglePlayType(this.activity, v, "spf", this.activity.activity.getString(R.string.jczq_spf));
    }
}
