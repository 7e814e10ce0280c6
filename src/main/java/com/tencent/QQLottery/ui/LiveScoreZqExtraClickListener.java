/*
 * Starts a new LiveScoreYaPeiTask on each click, passing the activity's playId as the task's only
 * parameter.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class LiveScoreZqExtraClickListener implements View.OnClickListener {
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqExtraClickListener(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new LiveScoreYaPeiTask(this.activity, (byte) 0).execute(new String[]{this.activity.playId});
    }
}
