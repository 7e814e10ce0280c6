/*
 * Dismisses the league popup when one exists and does nothing while leaguePopup is null. Unlike
 * PopupDismissClickListener, it does not reapply the filter.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class PopupCloseClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    PopupCloseClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.leaguePopup != null) {
            this.activity.leaguePopup.dismiss();
        }
    }
}
