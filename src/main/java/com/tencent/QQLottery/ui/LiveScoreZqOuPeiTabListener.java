/*
 * When its tab becomes checked, starts an odds task for playId, clears the scroll content, marks
 * the op checkbox as selected and records tabOp as the current tab. Unchecking does nothing.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class LiveScoreZqOuPeiTabListener implements CompoundButton.OnCheckedChangeListener {
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqOuPeiTabListener(LiveScoreZqMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            new LiveScoreZqOuPeiTask(this.activity, (byte) 0).execute(new String[]{this.activity.playId});
            this.activity.contentScroll.removeAllViews();
            LiveScoreZqMatchActivity.updateTabSelection(this.activity, this.activity.opCheckBox);
            this.activity.selectedTab = this.activity.tabOp;
        }
    }
}
