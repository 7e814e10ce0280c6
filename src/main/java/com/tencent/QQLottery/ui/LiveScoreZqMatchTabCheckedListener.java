/*
 * When the first tab becomes checked, clears contentScroll, passes dataCheckBox to showTabContent
 * and records tabOne as selectedTab. Match data is then fetched or redrawn depending on
 * analysisInfo.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class LiveScoreZqMatchTabCheckedListener
        implements CompoundButton.OnCheckedChangeListener
{
    final LiveScoreZqMatchActivity activity;

    LiveScoreZqMatchTabCheckedListener(LiveScoreZqMatchActivity paramLiveScoreZqMatchActivity)
    {
        this.activity = paramLiveScoreZqMatchActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        if (paramBoolean)
        {
            this.activity.contentScroll.removeAllViews();
            LiveScoreZqMatchActivity.showTabContent(this.activity, this.activity.dataCheckBox);
            this.activity.selectedTab = this.activity.tabOne;

            // A null analysisInfo starts a ZqMatchDetailTask request. A non-null one skips the
            // network and calls showCachedMatch and then renderCachedData, in that order.
            if (this.activity.analysisInfo == null)
            {
                new ZqMatchDetailTask(this.activity, (byte)0).execute(new String[] { this.activity.playId });
            }
            else
            {
                LiveScoreZqMatchActivity.showCachedMatch(this.activity);
                LiveScoreZqMatchActivity.renderCachedData(this.activity);
            }
        }
    }
}
