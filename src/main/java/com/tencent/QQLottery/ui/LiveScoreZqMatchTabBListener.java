/*
 * When its tab becomes checked, starts a ZqShiKuangTask for playId, clears contentScroll, passes
 * skCheckBox to showTabContent and records tabTwo as selectedTab.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class LiveScoreZqMatchTabBListener
        implements CompoundButton.OnCheckedChangeListener
{
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqMatchTabBListener(LiveScoreZqMatchActivity paramLiveScoreZqMatchActivity)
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
            new ZqShiKuangTask(this.activity, (byte)0).execute(new String[] { this.activity.playId });
            this.activity.contentScroll.removeAllViews();
            LiveScoreZqMatchActivity.showTabContent(this.activity, this.activity.skCheckBox);
            this.activity.selectedTab = this.activity.tabTwo;
        }
    }
}
