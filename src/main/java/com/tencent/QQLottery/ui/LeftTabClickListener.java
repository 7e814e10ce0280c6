/*
 * Handles clicks on the left tab, which switches the live score list to the activity's filterAll
 * filter and turns off focus-only mode.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

import com.tencent.QQLottery.R;

final class LeftTabClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    LeftTabClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        // A tap while filterAll is already current does nothing, so the list is not restyled or
        // filtered again.
        if (!this.activity.currentFilter.equalsIgnoreCase(this.activity.filterAll)) {
            this.activity.focusOnly = false;
            this.activity.currentFilter = this.activity.filterAll;
            // Every button style is reset first, then this button gets its selected background and
            // white text. applyFilter runs last, so it sees the new currentFilter.
            LiveScoresZqAllActivity.resetButtonStyles(this.activity);
            LiveScoresZqAllActivity.updateSelectLeagueButton(this.activity);
            v.setBackgroundResource(R.drawable.live_btn_left_select);
            ((Button) v).setTextColor(this.activity.context.getResources().getColor(R.color.white));
            this.activity.setFocusButtonText(this.activity.focusButton.getText().toString());
            LiveScoresZqAllActivity.applyFilter(this.activity);
        }
    }
}
