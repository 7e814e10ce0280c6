/*
 * Closes the league popup and then calls applyFilter, so the list is filtered again right after
 * dismissal. This needs leaguePopup to be non-null.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    PopupDismissClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.leaguePopup.dismiss();
        LiveScoresZqAllActivity.applyFilter(this.activity);
    }
}
