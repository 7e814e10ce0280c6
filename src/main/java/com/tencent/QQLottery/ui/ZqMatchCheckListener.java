/*
 * When the checkbox becomes checked, starts a ZqYaPeiTask for the activity's playId, empties the
 * content area and marks tabFour as selected. Unchecking does nothing.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class ZqMatchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LiveScoreZqMatchActivity activity;

    ZqMatchCheckListener(LiveScoreZqMatchActivity liveScoreZqMatchActivity) {
        this.activity = liveScoreZqMatchActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LiveScoreZqMatchActivity liveScoreZqMatchActivity = this.activity;
        if (z) {
            new ZqYaPeiTask(this.activity, (byte) 0).execute(this.activity.playId);
            this.activity.contentScroll.removeAllViews();
            this.activity.selectTabButton(this.activity.ypCheckBox);
            // ZqYaPeiTask draws only while selectedTab is tabFour. Its result arrives later on the
            // main thread, so setting the tab here, after execute, still takes effect in time.
            liveScoreZqMatchActivity.selectedTab = liveScoreZqMatchActivity.tabFour;
        }
    }
}
