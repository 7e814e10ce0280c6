/*
 * A click asks LiveScoresZqAllActivity to update its league selection with the flag true;
 * ReloadClickListener makes the same call with false.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ForceReloadClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    ForceReloadClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        LiveScoresZqAllActivity.updateLeagueSelection(this.activity, true);
    }
}
