/*
 * Each click starts a new JcScoreTask for the list activity with an empty argument array, so
 * repeated clicks launch repeated tasks.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ScoreRefreshClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    ScoreRefreshClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        new JcScoreTask(this.activity, (byte) 0).execute(new String[0]);
    }
}
