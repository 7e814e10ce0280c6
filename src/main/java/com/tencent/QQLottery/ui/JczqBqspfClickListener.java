/*
 * Passes each click on to JczqChooseActivity.togglePlayType with the clicked view, the play-type
 * code "bqspf" and the label from the jczq_bqspf string resource.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class JczqBqspfClickListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqBqspfClickListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        JczqChooseActivity.togglePlayType(this.activity, v, "bqspf", this.activity.activity.getString(R.string.jczq_bqspf));
    }
}
