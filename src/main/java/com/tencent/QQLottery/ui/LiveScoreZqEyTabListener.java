/*
 * When its tab becomes checked, starts a YaPei task for playId, clears the scroll content, marks
 * the yp checkbox as selected and records tabYp as the current tab. Unchecking does nothing.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class LiveScoreZqEyTabListener implements CompoundButton.OnCheckedChangeListener {
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqEyTabListener(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            new LiveScoreYaPeiTask(this.activity, (byte) 0).execute(new String[]{this.activity.playId});
            this.activity.contentScroll.removeAllViews();
            LiveScoreZqMatchActivity.updateTabSelection(this.activity, this.activity.ypCheckBox);
            this.activity.selectedTab = this.activity.tabYp;
        }
    }
}
