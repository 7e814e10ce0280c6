/*
 * Starts a new JcScoreTask with no parameters on each tap. An AsyncTask instance can run only
 * once, so a fresh one is built every time.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class JcScoreLoadClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    JcScoreLoadClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new JcScoreTask(this.activity, (byte) 0).execute(new String[0]);
    }
}
