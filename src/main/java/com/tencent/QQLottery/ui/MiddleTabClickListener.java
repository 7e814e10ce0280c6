/*
 * Handles clicks on the middle tab, which switches the list to statusIngFilter and turns off
 * focus-only mode.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

import com.tencent.QQLottery.R;

final class MiddleTabClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    MiddleTabClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens when statusIngFilter is already current, so repeat taps neither restyle
        // nor refilter.
        if (!this.activity.currentFilter.equalsIgnoreCase(this.activity.statusIngFilter)) {
            this.activity.focusOnly = false;
            this.activity.currentFilter = this.activity.statusIngFilter;
            // All button styles are reset before this button is marked selected with its
            // background and white text.
            LiveScoresZqAllActivity.resetButtonStyles(this.activity);
            LiveScoresZqAllActivity.updateSelectLeagueButton(this.activity);
            v.setBackgroundResource(R.drawable.live_btn_middle_select);
            ((Button) v).setTextColor(this.activity.context.getResources().getColor(R.color.white));
            // The matchingLeftText and unmatchedLeftText labels are hidden before applyFilter
            // rebuilds the list under the new filter.
            this.activity.matchingLeftText.setVisibility(View.GONE);
            this.activity.unmatchedLeftText.setVisibility(View.GONE);
            this.activity.setFocusButtonText(this.activity.focusButton.getText().toString());
            LiveScoresZqAllActivity.applyFilter(this.activity);
        }
    }
}
