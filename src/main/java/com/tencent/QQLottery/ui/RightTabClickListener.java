/*
 * Handles clicks on the right tab, which puts the list into focus-only mode with the filterFocus
 * filter.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

import com.tencent.QQLottery.R;

final class RightTabClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    RightTabClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        // This guard tests focusOnly rather than currentFilter, so taps while focus mode is
        // already on do nothing.
        if (!this.activity.focusOnly) {
            this.activity.focusOnly = true;
            this.activity.currentFilter = this.activity.filterFocus;
            // Grouped matches are cleared and the adapter notified, so the list is empty before
            // the groups are expanded and a refresh is posted.
            this.activity.groupedMatches.clear();
            this.activity.matchAdapter.notifyDataSetChanged();
            this.activity.expandAllGroups();
            this.activity.postRefresh();
            LiveScoresZqAllActivity.resetButtonStyles(this.activity);
            LiveScoresZqAllActivity.updateSelectLeagueButton(this.activity);
            v.setBackgroundResource(R.drawable.live_btn_right_select);
            ((Button) v).setText(((Button) v).getText().toString());
            ((Button) v).setTextColor(this.activity.context.getResources().getColor(R.color.white));
            // focusLeftText is hidden and loadFocusMatches runs last, after every button style and
            // the list have been reset.
            this.activity.focusLeftText.setVisibility(View.GONE);
            LiveScoresZqAllActivity.loadFocusMatches(this.activity);
        }
    }
}
