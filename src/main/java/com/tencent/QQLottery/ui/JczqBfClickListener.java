/*
 * Forwards each click to JczqChooseActivity.togglePlayType, passing the clicked view, the
 * play-type code "bf" and its label read from the jczq_bf string resource.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class JczqBfClickListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqBfClickListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        JczqChooseActivity.togglePlayType(this.activity, v, "bf", this.activity.activity.getString(R.string.jczq_bf));
    }
}
