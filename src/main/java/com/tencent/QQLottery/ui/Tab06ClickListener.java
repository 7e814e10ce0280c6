/*
 * Selects tab "06" the same way the other tab listeners do. It also hides filterThree and
 * filterFour before reapplying the keyword filter and refreshing the match list.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

import com.tencent.QQLottery.R;

final class Tab06ClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    Tab06ClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A tap on the tab that is already current, compared ignoring case, does nothing.
        if (!this.activity.currentTab.equalsIgnoreCase("06")) {
            // Cleared so that a later tap on the all tab is not skipped.
            this.activity.allSelected = false;
            this.activity.currentTab = "06";
            this.activity.resetTabBackgrounds();
            this.activity.resetTabTextColors();
            view.setBackgroundResource(R.drawable.live_btn_middle_select);
            ((Button) view).setTextColor(this.activity.activity.getResources().getColor(R.color.white));
            // 8 is View.GONE.
            this.activity.filterThree.setVisibility(8);
            this.activity.filterFour.setVisibility(8);
            this.activity.filterByKeyword(this.activity.keywordView.getText().toString());
            this.activity.refreshMatchList();
        }
    }
}
