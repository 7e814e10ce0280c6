/*
 * Toggles the league popup. If it is showing, it is dismissed. Otherwise it is shown over the
 * ll_con view with gravity 17, which is Gravity.CENTER, at offset 0,0. Nothing happens while
 * leaguePopup is null.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class PopupToggleClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    PopupToggleClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.leaguePopup != null) {
            if (this.activity.leaguePopup.isShowing()) {
                this.activity.leaguePopup.dismiss();
            } else {
                this.activity.leaguePopup.showAtLocation((View) this.activity.findViewById(R.id.ll_con), 17, 0, 0);
            }
        }
    }
}
