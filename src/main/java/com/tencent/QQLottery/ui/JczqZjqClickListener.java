/*
 * Forwards each click to JczqChooseActivity.togglePlayType together with the clicked view, the
 * play-type code "zjq" and its label read from the jczq_zjq string resource.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class JczqZjqClickListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqZjqClickListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        JczqChooseActivity.togglePlayType(this.activity, v, "zjq", this.activity.activity.getString(R.string.jczq_zjq));
    }
}
