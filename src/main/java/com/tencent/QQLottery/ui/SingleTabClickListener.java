/*
 * Selects the tab coded leftTabCode. It updates the activity's tab state and restyles the buttons,
 * then reapplies the keyword in keywordView and refreshes the match list.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

import com.tencent.QQLottery.R;

final class SingleTabClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    SingleTabClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The codes are compared ignoring case, and a tap on the current tab does nothing.
        if (!this.activity.currentTab.equalsIgnoreCase(this.activity.leftTabCode)) {
            // Clearing allSelected lets a later tap on the all tab, which checks this flag, run
            // again.
            this.activity.allSelected = false;
            this.activity.currentTab = this.activity.leftTabCode;
            this.activity.resetTabBackgrounds();
            this.activity.resetTabTextColors();
            view.setBackgroundResource(R.drawable.live_btn_left_select);
            ((Button) view).setTextColor(this.activity.activity.getResources().getColor(R.color.white));
            this.activity.filterByKeyword(this.activity.keywordView.getText().toString());
            this.activity.refreshMatchList();
        }
    }
}
