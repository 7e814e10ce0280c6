/*
 * When its tab becomes checked, starts a ZqOuPeiTask for playId, clears contentScroll, passes
 * opCheckBox to showTabContent and records tabThree as selectedTab.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class  LiveScoreZqMatchTabCListener
        implements CompoundButton.OnCheckedChangeListener
{
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqMatchTabCListener(LiveScoreZqMatchActivity paramLiveScoreZqMatchActivity)
    {
        this.activity = paramLiveScoreZqMatchActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        // Only a change to checked does work. Unchecking this tab is ignored, and a new request is
        // sent each time the tab is checked.
        if (paramBoolean)
        {
            new ZqOuPeiTask(this.activity, (byte)0).execute(new String[] { this.activity.playId });
            this.activity.contentScroll.removeAllViews();
            LiveScoreZqMatchActivity.showTabContent(this.activity, this.activity.opCheckBox);
            this.activity.selectedTab = this.activity.tabThree;
        }
    }
}
