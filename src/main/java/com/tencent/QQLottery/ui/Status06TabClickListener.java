/*
 * Handles clicks on the tab for status code "06". It sets currentFilter to that literal code,
 * turns off focus-only mode, marks the button selected and refilters.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;

import com.tencent.QQLottery.R;

final class Status06TabClickListener implements View.OnClickListener {
    final LiveScoresZqAllActivity activity;

    Status06TabClickListener(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens when "06" is already the current filter.
        if (!this.activity.currentFilter.equalsIgnoreCase("06")) {
            this.activity.focusOnly = false;
            this.activity.currentFilter = "06";
            LiveScoresZqAllActivity.resetButtonStyles(this.activity);
            LiveScoresZqAllActivity.updateSelectLeagueButton(this.activity);
            v.setBackgroundResource(R.drawable.live_btn_middle_select);
            ((Button) v).setTextColor(this.activity.context.getResources().getColor(R.color.white));
            // matchedLeftText and focusLeftText are hidden before applyFilter runs with the new
            // filter.
            this.activity.matchedLeftText.setVisibility(View.GONE);
            this.activity.focusLeftText.setVisibility(View.GONE);
            this.activity.setFocusButtonText(this.activity.focusButton.getText().toString());
            LiveScoresZqAllActivity.applyFilter(this.activity);
        }
    }
}
