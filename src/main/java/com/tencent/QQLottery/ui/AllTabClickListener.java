/*
 * Handles a tap on the tab coded allTabCode. It switches the activity's tab state, empties and
 * reloads the match list, and restyles the tab buttons so the tapped one looks selected.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

import com.tencent.QQLottery.R;

final class AllTabClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    AllTabClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Taps while this tab is already selected do nothing, so the list is not cleared and
        // reloaded twice.
        if (!this.activity.allSelected) {
            this.activity.allSelected = true;
            this.activity.currentTab = this.activity.allTabCode;
            this.activity.matchList.clear();
            this.activity.matchAdapter.notifyDataSetChanged();
            this.activity.resetData();
            this.activity.reloadList();
            // Tab styles are reset before the tapped button is highlighted; swapping the order
            // would wipe the highlight.
            this.activity.resetTabBackgrounds();
            this.activity.resetTabTextColors();
            view.setBackgroundResource(R.drawable.live_btn_right_select);
            ((Button) view).setText(((Button) view).getText().toString());
            ((Button) view).setTextColor(this.activity.activity.getResources().getColor(R.color.white));
            // 8 is View.GONE, so filterFour is hidden before all matches are shown.
            this.activity.filterFour.setVisibility(8);
            this.activity.showAllMatches();
        }
    }
}
