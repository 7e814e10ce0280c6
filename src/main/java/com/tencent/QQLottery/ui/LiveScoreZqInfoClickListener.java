/*
 * Starts a new LiveScoreZqInfoTask on each click, passing the activity's playId as the task's only
 * parameter.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class LiveScoreZqInfoClickListener implements View.OnClickListener {
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqInfoClickListener(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new LiveScoreZqInfoTask(this.activity, (byte) 0).execute(new String[]{this.activity.playId});
    }
}
