/*
 * A click asks LiveScoresZqAllActivity to update its league selection with the flag false.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    ReloadClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        LiveScoresZqAllActivity.updateLeagueSelection(this.activity, false);
    }
}
