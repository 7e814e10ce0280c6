/*
 * Starts a new LiveScoreJcSceneTask on each click, passing the activity's playId as the task's
 * only parameter.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class LiveScoreZqExClickListener implements View.OnClickListener {
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqExClickListener(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new LiveScoreJcSceneTask(this.activity, (byte) 0).execute(new String[]{this.activity.playId});
    }
}
