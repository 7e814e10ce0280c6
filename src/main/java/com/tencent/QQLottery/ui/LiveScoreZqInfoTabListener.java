/*
 * When the data tab becomes checked, clears the content area, marks the data checkbox and records
 * tabData as the current tab. It then either starts an info task or redraws the cached analysis.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class LiveScoreZqInfoTabListener implements CompoundButton.OnCheckedChangeListener {
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqInfoTabListener(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.activity.contentScroll.removeAllViews();
            LiveScoreZqMatchActivity.updateTabSelection(this.activity, this.activity.dataCheckBox);
            // selectedTab must be set before the task starts, because LiveScoreZqInfoTask only
            // draws its result while tabData is still selected.
            this.activity.selectedTab = this.activity.tabData;
            // Load the analysis only once; afterwards show the cached data
            if (this.activity.analysisData == null) {
                new LiveScoreZqInfoTask(this.activity, (byte) 0).execute(new String[]{this.activity.playId});
            } else {
                LiveScoreZqMatchActivity.hideLoading(this.activity);
                LiveScoreZqMatchActivity.showAnalysis(this.activity);
            }
        }
    }
}
